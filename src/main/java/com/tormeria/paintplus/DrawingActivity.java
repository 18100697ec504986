/*
 * Runs the main drawing screen: it puts a DrawView inside the main frame layout, wires the toolbar
 * buttons to drawing, saving, wallpaper, color, text and insert actions, and opens helper
 * activities and dialogs for brush size, eraser, colors, emoticons and galleries. Settings travel
 * between these screens mostly through static fields, both here and on Share and DrawView.mPaint,
 * and not through intent extras, so onResume reapplies the mask filter and stroke cap and redraws
 * whenever another screen returns. Default shared preferences keep the once-only save and
 * wallpaper flags, the rating prompt state and the last font and rotation choices. Picked gallery
 * images come back through onActivityResult, and frames come through a cached grid dialog.
 */
package com.tormeria.paintplus;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.WallpaperManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.EmbossMaskFilter;
import android.graphics.MaskFilter;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.preference.PreferenceManager;
import android.provider.MediaStore;
import android.text.InputType;
import android.util.Log;
import android.view.Display;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.EditorInfo;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.admob.android.ads.AdManager;
import com.tormeria.paintplus.colorpicker.ColorPickerActivity;
import com.tormeria.paintplus.extra.Share;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

public class DrawingActivity extends Activity implements View.OnClickListener
{
	
	/**
	 * Display size in pixels, read once in onCreate; it sets the size of the bitmaps that are
	 * saved or made into wallpaper, and the size that picked images and frames are scaled to.
	 */
	int device_height=0;
	int device_width=0;
	
	FrameLayout frm_layout;
	DrawView drawView;
	Button btn_undo,btn_redo,btn_finger,btn_width,btn_save,btn_wall,btn_clear,btn_erase,btn_MyGallery,btn_Insert,btn_text,btn_colorpicker,btn_more;
	/**
	 * Static so the dialog and listener callbacks can hide the extra-options panel; popup_visible
	 * below records whether it is showing.
	 */
	public static LinearLayout vertical_popup,horizontal_popup;
	Animation appear,disappear;
	
	/**
	 * Static, so it counts onCreate calls for as long as the process lives and starts again at
	 * zero in a new process.
	 */
	private static int rate_counter=0;
	
	private SharedPreferences paintPlus_lite_pref;
	
	/**
	 * Mirrors the visibility of vertical_popup; every path that hides the panel also sets this
	 * false, so the btn_more toggle stays in step.
	 */
	public static boolean popup_visible=false;
	Spinner spn;
	Dialog dialog;
	ImageView iv1;
	public static boolean rot,rotation;
	public static boolean myText;
	private MaskFilter  mEmboss;
	private MaskFilter  mBlur;
	/**
	 * Set in onCreate from the application context; saveWall depends on it being initialized
	 * first.
	 */
	static WallpaperManager wallpaperManager;
	public static Bitmap frameB= null;
	public static boolean Gallery_on=false;
	/**
	 * Holds the file path of the most recent save attempt; it is assigned before the write, so it
	 * is set even if writing fails.
	 */
	public static String path;
	public static Typeface font;
	public static boolean frameOn=false;
	private Context mContext;
	public final int CATEGORY_ID =0;
	/**
	 * Request code for the gallery pick, matched in onActivityResult; it shares the value 1 with
	 * ID_EMO, but the two are never compared against each other.
	 */
	private static final int PICK_IMAGE=1;
	//Emotion Pack
	private static final int ID_EMO=1;
	/**
	 * Action ids that the quick-action listener compares with actionId to decide what to open.
	 */
	private static final int ID_IMAGE=2;
	private static final int ID_FRAME=3;
	/**
	 * Tool modes stored in ShapeObject_to_be_created; this class sets only ShapeFreehand and
	 * ShapeText.
	 */
	public static final int ShapeFreehand = 1;
	public static final int ShapeErase = 2;
	public static final int ShapeText=3;
	public static final int ShapeEmotion=4;
	/**
	 * Static current tool, reset to freehand in onCreate, set back to freehand by the finger
	 * button and set to text by a valid text dialog.
	 */
	public static int ShapeObject_to_be_created;
	private static final int PICK_FRAME=5;
	/**
	 * Three parallel static lists for placed emoticons, a bitmap and its X and Y; onCreate clears
	 * all three together.
	 */
	public static ArrayList<Bitmap> bitmapEmoticons = new ArrayList<Bitmap>();
	public static ArrayList<Integer> bitmapEmoticonsX = new ArrayList<Integer>();
	public static ArrayList<Integer> bitmapEmoticonsY = new ArrayList<Integer>();
	/**
	 * Popup menu anchored to the Insert button, offering emoticon, gallery image and frame.
	 */
	QuickAction mQuickAction;

	
	/** Called when the activity is first created. */
	@Override
	public void onCreate(Bundle savedInstanceState) 
	{
		// The content view must be set before the findViewById calls below; the DrawView is made
		// in code and added to main_frame instead of coming from the layout.
		super.onCreate(savedInstanceState);
		setContentView(R.layout.main);
		frm_layout = (FrameLayout)findViewById(R.id.main_frame);//Get all reference of layout elements
		drawView = new DrawView(this);
		frm_layout.addView(drawView);
		// Taken after the view is set up; width and height are stored as ints for later bitmap
		// sizing.
		Display display = getWindowManager().getDefaultDisplay(); //in Activity
		device_height=display.getHeight();
		device_width=display.getWidth();
		paintPlus_lite_pref=PreferenceManager.getDefaultSharedPreferences(this);
		btn_finger=(Button)findViewById(R.id.btn_fingerpaint);
		btn_width=(Button)findViewById(R.id.btn_brushWidth);
		btn_undo=(Button)findViewById(R.id.btn_undo);
		btn_redo=(Button)findViewById(R.id.btn_redo);
		btn_save=(Button)findViewById(R.id.btn_save);
		btn_wall=(Button)findViewById(R.id.btn_wall);
		btn_clear=(Button)findViewById(R.id.btn_clear);
		btn_erase=(Button)findViewById(R.id.btn_erase);
		btn_colorpicker=(Button)findViewById(R.id.btn_colorpicker);
		btn_MyGallery=(Button)findViewById(R.id.btn_MyGallery);
		btn_text=(Button)findViewById(R.id.btn_Text);
		btn_Insert=(Button)findViewById(R.id.btn_insert);
		btn_more=(Button)findViewById(R.id.btn_moreOptions);
		
		vertical_popup=(LinearLayout)findViewById(R.id.main_lnr_vertical_popup);
		horizontal_popup=(LinearLayout)findViewById(R.id.main_lnr_horizontal_popup);
		
		vertical_popup.setVisibility(LinearLayout.GONE);
		
		appear=AnimationUtils.loadAnimation(getApplicationContext(), R.anim.grow_from_top);
		disappear=AnimationUtils.loadAnimation(getApplicationContext(), R.anim.shrink_from_top);
		
		// Rating prompt rule: unless "Rated" is true, every creation from the third onward in the
		// same process shows it, so counts 1 and 2 are silent and 3 shows the prompt.
		rate_counter++;
		if (!paintPlus_lite_pref.getBoolean("Rated", false))
		{
			if (rate_counter>=3)
			{
				notificationAlert();
			}
		}
		
		//Implement ClickListener on all buttons
		btn_finger.setOnClickListener(this);
		btn_width.setOnClickListener(this);
		btn_undo.setOnClickListener(this);
		btn_redo.setOnClickListener(this);
		btn_save.setOnClickListener(this);
		btn_wall.setOnClickListener(this);
		btn_clear.setOnClickListener(this);
		btn_erase.setOnClickListener(this);
		btn_colorpicker.setOnClickListener(this);
		btn_MyGallery.setOnClickListener(this);
		btn_text.setOnClickListener(this);
		btn_Insert.setOnClickListener(this);
		btn_more.setOnClickListener(this);
		wallpaperManager = WallpaperManager.getInstance(getApplicationContext());
		AdManager.setAllowUseOfLocation(true);
		AdManager.setTestDevices(new String[] {"emulator"});
		
		// Resets the shared drawing state on every creation: freehand tool, no text or rotation
		// flags, no emoticons, normal filter and random color in Share.
		ShapeObject_to_be_created=ShapeFreehand;
		myText=false;
		rot=false;
		rotation=false;
		Share.emotionBm=null;
		bitmapEmoticons.clear();
		bitmapEmoticonsX.clear();
		bitmapEmoticonsY.clear();
		Share.filter_normal=true;
		Share.random_color=true;
		// The emboss branches below make a fresh filter each pass, as the blur ones do, so the
		// reference check always sets it.
		mEmboss = new EmbossMaskFilter(new float[] { 1, 1, 1 }, 0.4f, 6, 3.5f);
		
		// Create action list        
			mQuickAction 	= new QuickAction(this);
			
	        // Each item pairs one of the ID_ constants with a label and an icon; the click
	        // listener dispatches on that id, not on position.
	        ActionItem emoItem 	= new ActionItem(ID_EMO, "EMOTICON", getResources().getDrawable(R.drawable.emoticons));
	        ActionItem galleryItem 	= new ActionItem(ID_IMAGE, "IMAGE", getResources().getDrawable(R.drawable.gallery));
	        ActionItem frameItem 	= new ActionItem(ID_FRAME, "FRAME", getResources().getDrawable(R.drawable.frames));
	        
	        mQuickAction.addActionItem(emoItem);
	        mQuickAction.addActionItem(galleryItem);
	        mQuickAction.addActionItem(frameItem);
	        
	        //setup the action item click listener
	        mQuickAction.setOnActionItemClickListener(new QuickAction.OnActionItemClickListener() {
				@Override
				public void onItemClick(QuickAction 
						source, int pos, int actionId) {
					
					
					//here we can filter which action item was clicked with pos or actionId parameter
					if (actionId == ID_EMO) {
						// Emoticon choice starts the emoticon grid screen; when it returns,
						// onResume checks Share.emotion and redraws.
						Intent gridE = new Intent(DrawingActivity.this,GridViewEmotions.class);
						startActivity(gridE);
					}
					else if (actionId == ID_IMAGE) {
						
						// The gallery import asks for confirmation first, because saying Yes
						// clears the current drawing before the picker opens.
						AlertDialog.Builder builder = new AlertDialog.Builder(DrawingActivity.this);
						builder.setTitle("Attention!");
						builder.setMessage(R.string.activity_pick_galleryImage);
						builder.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
						           public void onClick(DialogInterface dialog, int id) {
						        	   dialog.cancel();
						        	   // Clearing happens before the pick and does not wait for
						        	   // its result, so cancelling the picker still leaves an
						        	   // empty canvas.
						        	   drawView.clearScreen();
						        	    Intent ga=new Intent(Intent.ACTION_PICK,MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
						        	    startActivityForResult(ga, PICK_IMAGE);
						           }
						       });
						builder.setNeutralButton("No", new DialogInterface.OnClickListener() {
				           public void onClick(DialogInterface dialog, int id) {
				                dialog.cancel();
				           }
				       });
						builder.create().show();
								
					}
					else
					if(actionId==ID_FRAME){
						// showDialog builds the frame dialog through onCreateDialog the first time
						// and shows the cached dialog on later calls.
						showDialog(CATEGORY_ID);
					}
					
				}
			});
	        
	        mQuickAction.setOnDismissListener(new QuickAction.OnDismissListener() {			
				@Override
				public void onDismiss() {
				}
			});
			
	}
	//save the drawing
		public void saveScreenshot() 
		{
			// Does nothing when the folder cannot be found or made; in that case no message is
			// shown and the "Saved_draw" flag stays false.
			if (ensureSDCardAccess()) 
			{
				// Renders off screen at full display size by calling the view's onDraw on a bitmap
				// canvas, so no screen capture is taken.
				Bitmap bitmap = Bitmap.createBitmap(device_width, device_height, Bitmap.Config.ARGB_8888);
				Canvas canvas = new Canvas(bitmap);
				drawView.onDraw(canvas);
				
				// Names the file by the current time in milliseconds, so two saves in a row get
				// different names, for example 1700000000000.jpg and then a later number.
				File file = new File(mScreenshotPath
						+ "/" + System.currentTimeMillis() + ".jpg");
				
				path=file.getPath();
				try 
				{
					FileOutputStream fos = new FileOutputStream(file);
					// Saves as JPEG at quality 100; JPEG keeps no alpha, so transparent areas of
					// the ARGB bitmap do not stay transparent.
					bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
					fos.close();
					Toast.makeText(this,"Drawing is successfully saved to gallery.",Toast.LENGTH_SHORT).show();
					// Broadcasts a media-mounted intent for external storage so media scanning can
					// pick up the new file for the gallery.
					sendBroadcast(new Intent(Intent.ACTION_MEDIA_MOUNTED,Uri.parse("file://" + Environment.getExternalStorageDirectory())));
					
					// Only a save that writes without error sets "Saved_draw"; once it is set,
					// btn_save shows the paid-edition prompt instead of saving again.
					SharedPreferences.Editor prefEditor=paintPlus_lite_pref.edit();
                    prefEditor.putBoolean("Saved_draw",true);
                    prefEditor.commit();
				} catch (FileNotFoundException e) 
					{
					Log.e("Panel", "FileNotFoundException", e);
					} 
				catch (IOException e) 
					{
					Log.e("Panel", "IOException", e);
					}
			}
		}

		/**
		 * Returns true if the folder already exists or mkdirs can create it, parent folders
		 * included.
		 */
		private boolean ensureSDCardAccess() 
		{
			File file = new File(mScreenshotPath);
			return file.exists() || file.mkdirs();
			}

		/**
		 * Instance field initializers run before onCreate, so this path exists by the time either
		 * save method uses it, even though it is declared below them.
		 */
		private String mScreenshotPath = Environment.getExternalStorageDirectory() + "/Paint Plus";

	
	@Override
	public void onClick(View v) 
	{
		// Finds the clicked button by comparing view identity with each stored button field; a
		// view that matches none of them does nothing.
		if (v == btn_undo) 
		{ // v is returned view
			drawView.onClickUndo();
	    }
		else if (v == btn_redo) 
		{
			drawView.onClickRedo();
		}
		else if (v == btn_save) 
		{
			// Saving is allowed once per install: the preference flag that a successful save
			// writes sends every later press to paymentAlert.
			if (paintPlus_lite_pref.getBoolean("Saved_draw",false))
			{
				paymentAlert("If you want to save more drawing then please install our Paint Plus Pro version to get full functionality.");
				
			}
			else
			{
				
				AlertDialog.Builder builder = new AlertDialog.Builder(DrawingActivity.this);
				builder.setTitle("Attention!");
				builder.setMessage("Do you want to save current drawing ?");
				builder.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
				           public void onClick(DialogInterface dialog, int id) {
				                dialog.cancel();
				                // Closes the options panel and keeps popup_visible in step before
				                // the save starts.
				                popup_visible=false;
								vertical_popup.startAnimation(disappear);
								vertical_popup.setVisibility(LinearLayout.GONE);
				                saveScreenshot();
				           }
				       });
				builder.setNeutralButton("No", new DialogInterface.OnClickListener() {
		           public void onClick(DialogInterface dialog, int id) {
		                dialog.cancel();
		           }
		       });
				builder.create().show();
			     
				
			}
		}
		
		else if(v == btn_colorpicker)
		{
			showDialogButtonClick();
		}
		else if(v == btn_wall)
		{
			// Same once-only rule as saving, but tracked with the separate "Wallpaper_draw" flag.
			if(paintPlus_lite_pref.getBoolean("Wallpaper_draw",false))
			{
				paymentAlert("If you want to set your drawings as wallpaper then please install our Paint Plus Pro version to get full functionality.");
			}
			else
			{
				
				AlertDialog.Builder builder = new AlertDialog.Builder(DrawingActivity.this);
				builder.setTitle("Attention!");
				builder.setMessage("Do you want to set current drawing as wallpaper?");
				builder.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
				           public void onClick(DialogInterface dialog, int id) {
				                dialog.cancel();
				                popup_visible=false;
				  				vertical_popup.startAnimation(disappear);
				  				vertical_popup.setVisibility(LinearLayout.GONE);
				                saveWall();
				           }
				       });
				builder.setNeutralButton("No", new DialogInterface.OnClickListener() {
		           public void onClick(DialogInterface dialog, int id) {
		                dialog.cancel();
		           }
		       });
				builder.create().show();
				
				}
			}
		else if (v == btn_finger) 
		{
			// Returns to freehand drawing and reapplies the chosen mask filter; the first Share
			// filter flag that is true wins, checked in the order normal, blurN, emboss, blurI,
			// solid, blurO, and if none is true the filter is left as it was.
			ShapeObject_to_be_created=ShapeFreehand;
			
			//Apply mask filter to create the blur transition effect
			if(Share.filter_normal)
			{
				// Normal mode removes any mask filter from the shared paint.
				DrawView.mPaint.setMaskFilter(null);
			}
			else if(Share.filter_blurN)
			{
					mBlur = new BlurMaskFilter(10, BlurMaskFilter.Blur.NORMAL);

					if (DrawView.mPaint.getMaskFilter() != mBlur) 
					{
							DrawView.mPaint.setMaskFilter(mBlur);
					} else {
							DrawView.mPaint.setMaskFilter(null);
					        }
			}
			else if(Share.filter_emboss)
			{					
					mEmboss = new EmbossMaskFilter(new float[] { 1, 1, 1 }, 0.4f, 6, 3.5f);
					if (DrawView.mPaint.getMaskFilter() != mEmboss) 
					{
						DrawView.mPaint.setMaskFilter(mEmboss);
					}
					else 
					{
						DrawView.mPaint.setMaskFilter(null);
					}
					
					
			}
			else if(Share.filter_blurI)
			{
				mBlur = new BlurMaskFilter(10, BlurMaskFilter.Blur.INNER);

				if (DrawView.mPaint.getMaskFilter() != mBlur) {
						DrawView.mPaint.setMaskFilter(mBlur);
				} else {
						DrawView.mPaint.setMaskFilter(null);
				        }
				
			}
			else if(Share.filter_solid)
			{
				mBlur = new BlurMaskFilter(10, BlurMaskFilter.Blur.SOLID);

				if (DrawView.mPaint.getMaskFilter() != mBlur) {
						DrawView.mPaint.setMaskFilter(mBlur);
				} else {
						DrawView.mPaint.setMaskFilter(null);
				        }
			}
			else if(Share.filter_blurO)
			{
				mBlur = new BlurMaskFilter(10, BlurMaskFilter.Blur.OUTER);

				if (DrawView.mPaint.getMaskFilter() != mBlur)
				{
						DrawView.mPaint.setMaskFilter(mBlur);
				}
				else 
				{
						DrawView.mPaint.setMaskFilter(null);
				}
			} 
			
			
			//Set Brush Stroke Style
			if(Share.cap_round)
			{
				// Round gives round ends and square gives BUTT ends; if neither flag is set, the
				// cap already on the paint stays unchanged.
				DrawView.mPaint.setStrokeCap(Paint.Cap.ROUND);
				
			} else	if(Share.cap_square)
			{
				DrawView.mPaint.setStrokeCap(Paint.Cap.BUTT);
			}
				
			Toast.makeText(this, "Finger paint Mode Activated", Toast.LENGTH_SHORT).show();
		} 
		else if (v == btn_clear) 
		{
			
			AlertDialog.Builder builder = new AlertDialog.Builder(DrawingActivity.this);
			builder.setTitle("Attention!");
			builder.setMessage("Do you want clear current drawing ?");
			builder.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
			           public void onClick(DialogInterface dialog, int id) {
			                dialog.cancel();
			                popup_visible=false;
			  				vertical_popup.startAnimation(disappear);
			  				vertical_popup.setVisibility(LinearLayout.GONE);
			                // Wipes the canvas only after the Yes button, and hides the options
			                // panel at the same time.
			                drawView.clearScreen();
			           }
			       });
			builder.setNeutralButton("No", new DialogInterface.OnClickListener() {
	           public void onClick(DialogInterface dialog, int id) {
	                dialog.cancel();
	           }
	       });
			builder.create().show();
				
						}
		
		else if (v == btn_erase) 
		{
			// Eraser size is picked in its own activity; this screen does not read a result from
			// it.
			Intent eraserSize = new Intent(this,EraserDialog.class);
			startActivity(eraserSize);
		}
		
		else if (v == btn_width) 
		{
			showBrushWidth();
		}
		
		else if (v == btn_Insert) 
		{
			// The quick action menu is shown anchored to the pressed Insert button view.
			mQuickAction.show(v);
		}
		else if (v == btn_MyGallery) 
		{
			// Opens the screen listing the user's saved images; it does not return a result here.
			Intent gridM = new Intent(DrawingActivity.this,GridViewMyImages.class);
			startActivity(gridM);
		}
		
		else if (v == btn_text) 
		{
			textAlert();
		}
		else if (v == btn_more) 
		{
			// Toggles the options panel with the grow or shrink animation and flips popup_visible
			// to match.
			if (!popup_visible)
			{
				popup_visible=true;
				vertical_popup.startAnimation(appear);
				vertical_popup.setVisibility(LinearLayout.VISIBLE);
				
			}
			
			else {
				popup_visible=false;
				vertical_popup.startAnimation(disappear);
				vertical_popup.setVisibility(LinearLayout.GONE);
			}
			
		}
		
	}
	
	//when return from different activity in onResume we coming to this function
		
		@Override
		protected void onResume()
		{
			// Runs when returning from the color picker, brush size, eraser or emoticon screens,
			// so static settings they changed take effect here.
			super.onResume();
			
			// When an emoticon flag is set, the options panel is closed so the canvas can be seen.
			if(Share.emotion)
			{
				popup_visible=false;
				vertical_popup.startAnimation(disappear);
				vertical_popup.setVisibility(LinearLayout.GONE);
				
			}
			// invalidate asks for a redraw, so DrawView draws again with the current shared state.
			drawView.invalidate(); //calling ondraw()
			
			//Apply mask filter to create the blur transition effect
			if(Share.filter_normal)
			{
				// Same filter choice as the finger button, but the flags are checked in a
				// different order: normal, blurI, blurN, blurO, emboss, solid.
				DrawView.mPaint.setMaskFilter(null);
			}
			else if(Share.filter_blurI)
			{
				
					mBlur = new BlurMaskFilter(10, BlurMaskFilter.Blur.INNER);

					if (DrawView.mPaint.getMaskFilter() != mBlur) {
							DrawView.mPaint.setMaskFilter(mBlur);
					} else {
							DrawView.mPaint.setMaskFilter(null);
					        }
			}
			else if(Share.filter_blurN)
			{
					
					mBlur = new BlurMaskFilter(10, BlurMaskFilter.Blur.NORMAL);

					if (DrawView.mPaint.getMaskFilter() != mBlur) 
					{
							DrawView.mPaint.setMaskFilter(mBlur);
					} else {
							DrawView.mPaint.setMaskFilter(null);
					        }
			}
			else if(Share.filter_blurO)
			{
					
					mBlur = new BlurMaskFilter(10, BlurMaskFilter.Blur.OUTER);

					if (DrawView.mPaint.getMaskFilter() != mBlur)
					{
							DrawView.mPaint.setMaskFilter(mBlur);
					}
					else 
					{
							DrawView.mPaint.setMaskFilter(null);
					}
			}
			else if(Share.filter_emboss)
			{					
					mEmboss = new EmbossMaskFilter(new float[] { 1, 1, 1 }, 0.4f, 6, 3.5f);
					if (DrawView.mPaint.getMaskFilter() != mEmboss) {
						DrawView.mPaint.setMaskFilter(mEmboss);
					} 
					else
					{
						DrawView.mPaint.setMaskFilter(null);
					}
					
			}
			
			else if(Share.filter_solid)
			{
				mBlur = new BlurMaskFilter(10, BlurMaskFilter.Blur.SOLID);

				if (DrawView.mPaint.getMaskFilter() != mBlur) {
						DrawView.mPaint.setMaskFilter(mBlur);
				} else {
						DrawView.mPaint.setMaskFilter(null);
				        }
			}
		// Unlike the finger button, this defaults to a ROUND cap whenever cap_square is false.
		if(Share.cap_square)
			{
				DrawView.mPaint.setStrokeCap(Paint.Cap.BUTT);
			} else
			{
				DrawView.mPaint.setStrokeCap(Paint.Cap.ROUND);
			}
				
		}
		
		
		/**
		 * Renders the drawing at display size the same way saveScreenshot does, then installs it
		 * as the system wallpaper.
		 */
		public void saveWall() 
		{
			Bitmap bitmap = Bitmap.createBitmap(device_width, device_height, Bitmap.Config.ARGB_8888);
			Canvas canvas = new Canvas(bitmap);
			drawView.onDraw(canvas);
			try 
			{
				
			    // Clears the current wallpaper before setting the new bitmap; an IOException from
			    // either call skips the toast and leaves the flag unset.
			    wallpaperManager.clear();

			    wallpaperManager.setBitmap(bitmap);
				Toast.makeText(this,"Drawing is successfully set as wallepaper",Toast.LENGTH_SHORT).show();
				SharedPreferences.Editor prefEditor=paintPlus_lite_pref.edit();
                // A successful set records "Wallpaper_draw", so later btn_wall presses go to the
                // paid-edition prompt.
                prefEditor.putBoolean("Wallpaper_draw",true);
                prefEditor.commit();
			} catch (IOException e) 
				{
				e.printStackTrace();
				}
			
			
		}
		
		
		/**
		 * Lists three color targets; picking one stores its label and opens the color picker
		 * activity.
		 */
		private void showDialogButtonClick() 
		{
			final CharSequence[] choiceList = {"Background Color","Drawing Color","Text Color"};
			// Passing -1 as the checked item leaves every choice unchecked when the dialog opens.
			int selected = -1; // does not select anything
			
			AlertDialog.Builder builder = new AlertDialog.Builder(this);
			builder.setIcon(R.drawable.colorpicker);
			builder.setTitle("Color Picker");
			builder.setSingleChoiceItems(choiceList, selected, new DialogInterface.OnClickListener() {
			       
			        @Override
			        public void onClick(DialogInterface dialog, int which) {
			            
			        	 // Stores the chosen label text, for example "Drawing Color", in the
			        	 // static Share.whichPicker before the picker starts, so the choice
			        	 // travels through shared state and not through the intent.
			        	 Share.whichPicker=choiceList[which].toString();
			        	 Intent colorP = new Intent(DrawingActivity.this,ColorPickerActivity.class);
			        	 startActivity(colorP);
						 dialog.dismiss();
			          }
			    });

			builder.setNegativeButton("Cancel", new DialogInterface.OnClickListener() 
			{
			    public void onClick(DialogInterface dialog, int whichButton) 
			    {
			    	dialog.dismiss();
			    }
			});
			AlertDialog alert = builder.create();
			alert.show();	    		
		}
		
		/**
		 * Opens the brush size screen; the new width reaches the drawing through shared state once
		 * onResume redraws.
		 */
		private void showBrushWidth()
		{        	
			Intent brushSize = new Intent(this,BrushSize.class);
			startActivity(brushSize);
							       
		}
		
		/**
		 * Only handles RESULT_OK results, and only the PICK_IMAGE request code; a cancelled pick
		 * changes nothing here.
		 */
		@Override
		public void onActivityResult(int requestcode,int resultcode,Intent result) 
		{
			super.onActivityResult(requestcode, resultcode, result);
			if (resultcode==RESULT_OK)
			{
				switch (requestcode)
				{
				case PICK_IMAGE: 
					// Set as soon as the pick succeeds, before decoding, so it stays true even
					// when the image fails to decode.
					Gallery_on=true;
					Uri targetUri=result.getData();
				  	    try 
				  	    {
				  	    	popup_visible=false;
							vertical_popup.startAnimation(disappear);
							vertical_popup.setVisibility(LinearLayout.GONE);

							// Reads the chosen content URI with the content resolver and decodes
							// it into the view's bit_g background bitmap.
							InputStream in = getContentResolver().openInputStream(targetUri);
							drawView.bit_g = BitmapFactory.decodeStream(in);
							in.close();
							if(drawView.bit_g!=null)
							{
								// Scales to exactly the display size without keeping aspect ratio;
								// for example, a 3000x2000 photo on a 480x800 display is stretched
								// to 480x800.
								drawView.bit_g = Bitmap.createScaledBitmap(drawView.bit_g, device_width, device_height, true);
								// Copies into a mutable ARGB_8888 bitmap with the copy flag set to
								// true.
								drawView.bit_g = drawView.bit_g.copy( Bitmap.Config.ARGB_8888 , true);
							}
							else
							{
								// decodeStream returns null for data it cannot decode; the toast
								// tells the user, and bit_g is left null.
								Toast.makeText(this, "Bitmap Error,Please pick another image to continue", Toast.LENGTH_SHORT).show();
							}
						} 
				  	    catch (IOException e) 
				  	    	{
							e.printStackTrace();
				  	    	}
					
				  	    	break;
				        
				}
			}
			
		}
		

		
		
		/**
		 * Builds the frame picker for CATEGORY_ID and stores it in the dialog field, which the
		 * grid and close listeners later dismiss; any other id stores and returns null.
		 */
		protected Dialog onCreateDialog(int id)
		{
			 
			switch(id)
			{
			case CATEGORY_ID: LayoutInflater inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
												// Inflates the framedialog layout that holds the
												// thumbnail grid and the close icon.
												View layout = inflater.inflate(R.layout.framedialog,   (ViewGroup) findViewById(R.id.layout_root));
												
												GridView gridview = (GridView) layout.findViewById(R.id.gridview);
												gridview.setAdapter(new ImageAdapter(this));
												
									     
									     gridview.setOnItemClickListener(new AdapterView.OnItemClickListener() 
									
									     {
											
											
											public void onItemClick(AdapterView<?> parent, View v, int position, long id) 
											{
												//Image size from frame	
												drawView.bit_f = BitmapFactory.decodeResource(getResources(), mThumbIds[position]);
												// Each frame resource is decoded and then stretched
												// to the display size, so it covers the whole canvas
												// like the gallery background does.
												drawView.bit_f = Bitmap.createScaledBitmap(drawView.bit_f,
														device_width, device_height, true);
												
												// Keeps a mutable ARGB_8888 copy in bit_f; frameOn
												// then tells the drawing that a frame should be
												// drawn.
												drawView.bit_f = drawView.bit_f.copy(Bitmap.Config.ARGB_8888, true);
												frameOn=true;
												
												drawView.invalidate();
												// Uses the dialog field, which was set below when
												// the dialog was built, so the dialog exists by the
												// time any click arrives.
												dialog.dismiss();
												popup_visible=false;
												vertical_popup.startAnimation(disappear);
												vertical_popup.setVisibility(LinearLayout.GONE);
												
											
											}
							
							});
									     ImageView close = (ImageView)layout.findViewById(R.id.close);
									     close.setOnClickListener(new View.OnClickListener() 
									     {
													
										public void onClick(View v) 
												{
										
											dialog.dismiss();
													
												}
											});
									     
							AlertDialog.Builder builder = new AlertDialog.Builder(this);
							builder.setView(layout);
							// The built dialog is kept in a field so the listeners above can
							// dismiss it; showDialog then caches it per id.
							dialog = builder.create();
					     	return dialog;
					     	
			// An unknown id also sets the shared dialog field to null.
			default:dialog=null;
					return dialog;
			}
		}
		
		/**
		 * Feeds the frame grid one thumbnail per entry of mThumbIds, reusing recycled cells
		 * through a ViewHolder.
		 */
		public class ImageAdapter extends BaseAdapter 
		{
			    
			    private LayoutInflater mInflater;
			    private Context mContext;

			    public ImageAdapter(Context c) 
			    {
			        
			        mInflater = LayoutInflater.from(c);
			        mContext = c;
			  }

			    /**
			     * The count comes straight from mThumbIds, so adding a frame resource to that
			     * array adds a grid cell.
			     */
			    public int getCount() 
			    {
			        return mThumbIds.length;
			  }

			    /**
			     * Returns no item and an id of 0; the grid click handler works only with the
			     * position.
			     */
			    public Object getItem(int position) 
			    {
			        return null;
			  }

			    public long getItemId(int position) 
			    {
			        return 0;
			    }

			    /**
			     * A new cell is inflated only when there is no recycled view; otherwise the
			     * ImageView is taken from the holder kept in the view tag.
			     */
			    public View getView(int position, View convertView, ViewGroup parent) 
			    {
			        ViewHolder holder;
			        if (convertView == null)
			        {
			        	
			            convertView = mInflater.inflate(R.layout.framecontent, null);
			            // Fixes each grid cell at 100 by 100 pixels.
			            convertView.setLayoutParams(new AbsListView.LayoutParams(100, 100));
			            holder = new ViewHolder();
			            holder.icon = (ImageView) convertView.findViewById(R.id.categoryimage);
			            
			            
			            convertView.setTag(holder);

			        } else {
			            holder = (ViewHolder) convertView.getTag();
			      }
			        // The image settings are applied on every bind, so a recycled cell always
			        // shows the thumbnail for its current position.
			        holder.icon.setAdjustViewBounds(true);
					
					holder.icon.setScaleType(ImageView.ScaleType.CENTER_CROP);
					
					holder.icon.setPadding(8, 8, 8, 8);

			        holder.icon.setImageResource(mThumbIds[position]);
			        return convertView;
			    }

			    /**
			     * Holds the cell's ImageView so getView does not have to call findViewById again
			     * on a recycled cell.
			     */
			    class ViewHolder 
			    {
			        ImageView icon;
			        TextView title;
			    }
		
			    
			  
		}



		/**
		 * Frame drawables in grid order; the grid click uses the same position to decode the full
		 * frame.
		 */
		private Integer[] mThumbIds = {
		        R.drawable.frame5, R.drawable.frame8,
		        R.drawable.frame13, R.drawable.frame15,
		        R.drawable.frame18,R.drawable.frame20
		};
		
		
		
		/**
		 * Builds the text dialog in code: a text box, a numeric size box, a font spinner and a
		 * rotation spinner, all filled in from earlier choices.
		 */
		private void textAlert() /*Shows the dialog for entering text, its size, font and rotation*/
		{	     
			
			String[] fonts = { "80 Decibels", "Back to Bay", "City Contrasts", "Helvetica", "Molten","Oneway","Out write","sky","Type simple","Waved" };
			// Rotation labels whose positions the rotation spinner maps to angles below.
			String[] degree = { "Normal", "45°", "90°", "135°", "180°","225°", "270°", "315°" };
		
		
		
			AlertDialog.Builder alert = new AlertDialog.Builder(this);
			LinearLayout lila1 = new LinearLayout(this);
			lila1.setOrientation(LinearLayout.VERTICAL);
		
			EditText textS = new EditText(this);
			textS.setSingleLine(true);
			textS.setImeOptions(EditorInfo.IME_ACTION_NEXT);
			// When earlier text exists, it is filled in and the cursor is placed at its end.
			if(Share.myText=="")
			{
				textS.setHint("Your Text");
			}
			else
			{
				textS.setText(Share.myText);
				textS.setSelection(Share.myText.length());
			
			}
			
			
			EditText textSiz = new EditText(this);
			textSiz.setSingleLine(true);
			textSiz.setImeOptions(EditorInfo.IME_ACTION_DONE);
			textSiz.setInputType(InputType.TYPE_CLASS_NUMBER);
	
			// A size of 0 means no size has been stored yet, so the hint is shown; otherwise the
			// earlier size is filled in as text.
			if(Share.size==0)
			{
				textSiz.setHint("Enter Text Size");
			}
			else
			{
				String size=Integer.toString(Share.size);
				textSiz.setText(size);
				textSiz.setSelection(size.length());
			}
	
			//Font Family Spinner
	
	
			spn=new Spinner(this);
			
			// Spinner positions 0 to 9 line up with the fonts array and with the asset file
			// branches in the listener.
			ArrayAdapter<String> spinnerArrayAdapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, fonts);
			spinnerArrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
			spn.setAdapter(spinnerArrayAdapter);
			// Restores the last font position from preferences, defaulting to the first font.
			spn.setSelection(paintPlus_lite_pref.getInt("itemposition", 0));
			
			spn.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

				@Override
				public void onItemSelected(AdapterView<?> parent, View view,
						int pos, long id) {
					// Saves the position before loading the font, so the next dialog opens on the
					// same choice.
					SharedPreferences.Editor prefEditor=paintPlus_lite_pref.edit();
	                prefEditor.putInt("itemposition", pos);
	                prefEditor.commit();
					
					// Loads the matching font file from assets into the static font field; a
					// position outside 0 to 9 leaves font unchanged.
					if(pos==0)
					{
					font = Typeface.createFromAsset(getApplicationContext().getAssets(),
							"fonts/80decibels.ttf");
					}
					else if(pos==1)
					{
						font = Typeface.createFromAsset(getApplicationContext().getAssets(),
								"fonts/backtobay.ttf");
					}
					else if(pos==2)
					{
						font = Typeface.createFromAsset(getApplicationContext().getAssets(),
								"fonts/citycontrasts.ttf");
					}
					else if(pos==3)
					{
						font = Typeface.createFromAsset(getApplicationContext().getAssets(),
								"fonts/Helvetica.ttf");
					}
					else if(pos==4)
					{
						font = Typeface.createFromAsset(getApplicationContext().getAssets(),
							"fonts/molten.ttf");
					}
					else if(pos==5)
					{
					font = Typeface.createFromAsset(getApplicationContext().getAssets(),
							"fonts/oneway.ttf");
					}
					else if(pos==6)
					{
						font = Typeface.createFromAsset(getApplicationContext().getAssets(),
								"fonts/outwrite.ttf");
					}
					else if(pos==7)
					{
						font = Typeface.createFromAsset(getApplicationContext().getAssets(),
								"fonts/sky.ttf");
					}
					else if(pos==8)
					{
						font = Typeface.createFromAsset(getApplicationContext().getAssets(),
								"fonts/typesimp.ttf");
					}
					else if(pos==9)
					{
						font = Typeface.createFromAsset(getApplicationContext().getAssets(),
								"fonts/waved.ttf");
					}
				}

				@Override
				public void onNothingSelected(AdapterView<?> parent) {
					
				}
			});
	
	
			Spinner spnd=new Spinner(this);
			ArrayAdapter<String> spinnerArrayAdapterR = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, degree);
			spinnerArrayAdapterR.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
			spnd.setAdapter(spinnerArrayAdapterR);
			// Restores the last rotation position, defaulting to "Normal".
			spnd.setSelection(paintPlus_lite_pref.getInt("degree",0));
			spnd.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

				@Override
				public void onItemSelected(AdapterView<?> parent, View view,
						int pos, long id) {
					SharedPreferences.Editor prefEditor=paintPlus_lite_pref.edit();
	                prefEditor.putInt("degree", pos);
	                prefEditor.commit();
					
					// Each position n becomes -45 times n degrees, so position 3 gives -135; any
					// other position resets to 0.
					if(pos==0)
					{
					Share.degree=0;
					}
					else if(pos==1)
					{
						Share.degree=-45;
					}
					else if(pos==2)
					{
						Share.degree=-90;
					}
					else if(pos==3)
					{
						Share.degree=-135;
					}
					else if(pos==4)
					{
						Share.degree=-180;
					}
					else if(pos==5)
					{
					Share.degree=-225;
					}
					else if(pos==6)
					{
						Share.degree=-270;
					}
					else if(pos==7)
					{
						Share.degree=-315;
					}
					else
					{
						Share.degree=0;
					}
				}

				@Override
				public void onNothingSelected(AdapterView<?> parent) {
					
				}
			});
		
	
			// Labels are white text at size 20, placed above each spinner in the vertical layout.
			TextView tvf=new TextView(this);
			tvf.setText("Font Style");
			tvf.setTextSize(20);
			tvf.setTextColor(Color.WHITE);
	
			
			lila1.addView(textS);
			lila1.addView(textSiz);
			lila1.addView(tvf);
			lila1.addView(spn);
			TextView tvr=new TextView(this);
			tvr.setText("Rotation Degree");
			tvr.setTextSize(20);
			tvr.setTextColor(Color.WHITE);
			lila1.addView(tvr);
			lila1.addView(spnd);
			
			alert.setView(lila1);
			alert.setTitle("Text Stuff");
		
			alert.setPositiveButton("Ok", new DialogInterface.OnClickListener() 
			{
				public void onClick(DialogInterface dialog, int whichButton) 
				{
					// Both fields are trimmed first, so input made only of spaces counts as empty.
					String text = textS.getText().toString().trim();
					String textSize = textSiz.getText().toString().trim();
					// Empty text, or a size that is empty, exactly "0" or too long for an int, is
					// rejected with a toast, and the dialog still closes. Only valid input switches to text mode
					// and stores the size and text.
					if (text.equals("")) 
					{
						Toast.makeText(DrawingActivity.this, "Please insert text", Toast.LENGTH_SHORT).show();
					} else if (textSize.equals("") || textSize.equalsIgnoreCase("0") || textSize.length() > 9) 
					{
						Toast.makeText(DrawingActivity.this, "Please insert valid text size", Toast.LENGTH_SHORT).show();
					} else 
					{
					
					// Valid input switches the tool to text and sets the text and rotation flags
					// before the redraw.
					myText=true;
					rot=true;
					ShapeObject_to_be_created=ShapeText;
					// The size is parsed as decimal digits into Share.size, which the next text
					// dialog shows again.
					Share.size=Integer.parseInt(textSize);
					Share.myText=text;
					drawView.invalidate();
					popup_visible=false;
					vertical_popup.startAnimation(disappear);
					vertical_popup.setVisibility(LinearLayout.GONE);
					Toast.makeText(DrawingActivity.this, "Touch to move "+Share.myText, Toast.LENGTH_SHORT).show();
					}
				}
			});
	
			alert.setNegativeButton("Cancel", new DialogInterface.OnClickListener()
			{
				public void onClick(DialogInterface dialog, int whichButton) 
				{
					dialog.cancel();
				}
			});
			alert.show();
			}
		
		/**
		 * Intercepts the Back key to ask before finishing; every other key goes to the Activity
		 * default.
		 */
		@Override
		public boolean onKeyDown(int keyCode, KeyEvent event) {
		    boolean handled = false;
		    switch (keyCode) {
		    case KeyEvent.KEYCODE_BACK :
		    	AlertDialog.Builder alert = new AlertDialog.Builder(this);
				alert.setTitle("Turn off");
				alert.setMessage("Do you want to turn off Paint Plus ?");
				alert.setIcon(R.drawable.turnoff);
			
				alert.setPositiveButton("Turn OFF", new DialogInterface.OnClickListener()
				{
					public void onClick(DialogInterface dialog, int id)
					{
						DrawingActivity.this.finish();
					}
				});
				alert.setNegativeButton("Cancel", new DialogInterface.OnClickListener()
				{
					public void onClick(DialogInterface dialog, int id) 
					{
					}
				});
			alert.show();
		        // Marking Back as handled consumes it, so the activity only closes through the
		        // dialog's Turn OFF button.
		        handled = true;
		        break;
		      
		    }
		    if (handled) {
		        return true;
		    } else {
		        //return base class implementation
		        return super.onKeyDown(keyCode, event);
		    }
		}
		
		
		//function for pro version payment
		private void paymentAlert(String message)
		{
			// Shared prompt for features limited to one use; the message passed in names the
			// blocked action.
			AlertDialog.Builder alert = new AlertDialog.Builder(this);
			alert.setTitle("Pro Version required !");
			alert.setMessage(message);
		 
			alert.setPositiveButton("Get it now", new DialogInterface.OnClickListener()
				{
					public void onClick(DialogInterface dialog, int id)
					{
						// Opens the paid edition's store page with an ACTION_VIEW intent; the
						// limited feature itself stays blocked.
						Intent browserIntent = new Intent(Intent.ACTION_VIEW, 
								Uri.parse("https://play.google.com/store/apps/details?id=com.example.sketchpro"));
								startActivity(browserIntent);
						
					}
				});
			alert.setNegativeButton("Cancel", new DialogInterface.OnClickListener()
				{
					public void onClick(DialogInterface dialog, int id) 
					{
					}
				});
			alert.show();
		}
		
		//function for rate app after 3 opening
		public void notificationAlert()
		{
		// Three answers: rating and declining both set "Rated" so the prompt never shows again,
		// while "Remind me later" keeps asking later.
		AlertDialog.Builder alertDialog = new AlertDialog.Builder(DrawingActivity.this);

		
		alertDialog.setTitle("Notification");
		alertDialog.setMessage("Enjoying our application ? Please comment it out and give us 5 stars : - )");
		
		alertDialog.setPositiveButton("Rate it", new DialogInterface.OnClickListener() 
		{
           
		    public void onClick(DialogInterface dialog,int which)
		       {
		    	// The flag is committed before the store page opens, so the prompt stays off even
		    	// if the user leaves the page without rating.
		    	SharedPreferences.Editor prefEditor=paintPlus_lite_pref.edit();
                prefEditor.putBoolean("Rated", true);
                prefEditor.commit();
		    	Intent browserIntent = new Intent(Intent.ACTION_VIEW, 
						 Uri.parse("https://play.google.com/store/apps/details?id=com.example.sketch"));
						 startActivity(browserIntent);
		    	
		       }
		    });
		   
		 
		alertDialog.setNegativeButton("No,Thanks", new DialogInterface.OnClickListener() 
		{
		    public void onClick(DialogInterface dialog,int which)
		   {
		      // Declining also stores "Rated" as true, which turns the prompt off for good.
		      SharedPreferences.Editor prefEditor=paintPlus_lite_pref.edit();
              prefEditor.putBoolean("Rated", true);
              prefEditor.commit();
		   }
		   });	 
		alertDialog.setNeutralButton("Remind me later", new DialogInterface.OnClickListener() 
		{
		    public void onClick(DialogInterface dialog,int which)
		   {
		    	// Resetting the counter to 0 means three more creations in this process are needed
		    	// before the prompt shows again.
		    	rate_counter=0;
		    	SharedPreferences.Editor prefEditor=paintPlus_lite_pref.edit();
	            prefEditor.putBoolean("Rated", false);
	            prefEditor.commit();
		   }
		  
		  });	 
		// Showing Alert Message
		alertDialog.show();
	}
		
		

}
