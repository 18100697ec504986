/*
 * Shows a grid of captioned emoticon images. When one is tapped, it decodes the bitmap, stores it
 * in Share, appends it to the drawing screen's emoticon lists and selects the emoticon shape, then
 * closes. The adapter and the click listener both index two parallel arrays by grid position. The
 * close button finishes without touching any state.
 */
package com.tormeria.paintplus;

import android.app.Activity;
import android.content.Context;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.tormeria.paintplus.extra.Share;

public class GridViewEmotions extends Activity {
	
	GridView grid_main;
	
	/**
	 * Drawable ids in grid order. The names array must hold the caption for each index, and
	 * getCount uses this array's length, so both arrays need the same number of entries (20 each).
	 */
	private Integer[] mEmoticonsIds = {
			R.drawable.emsmile,
			R.drawable.emsmile1,
			R.drawable.emsmile6,
			R.drawable.emsmile7,
			R.drawable.emboss,
			R.drawable.emangry,
			R.drawable.embyebye,
			R.drawable.emcholer,
			R.drawable.emconfident,
			R.drawable.emconfuse,
			R.drawable.emdoubt,
			R.drawable.emhaha,
			R.drawable.emoooops,
			R.drawable.emredhearticon,
			R.drawable.emsad,
			R.drawable.emshame,
			R.drawable.emstilldreaming,
			R.drawable.emsweetkiss,
			R.drawable.emtoosad,
			R.drawable.emwhat
	};
	
	
	/**
	 * Captions shown under each image and in the toast. A caption can repeat, as "sad" does for
	 * two images.
	 */
	private String[] names = {"smile", "normal","eye","haha","boss","angry","bye","choler","confi.","confuse",
			"doubt","lol","ooops","hearts","sad","shame","dreamy","kiss","sad","what"};
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.grid_emotion);
		
		grid_main = (GridView) findViewById(R.id.GridViewEmo);
		grid_main.setAdapter(new ImageAdapter(this));
	
		///////////////////ITEM CLICK LISTENER////////////////////////////////
		
		grid_main.setOnItemClickListener(new AdapterView.OnItemClickListener() {
		        @Override
		        public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
		        	
		        	
		        	// ShapeEmotion lets the user place the chosen emoticon by touch.
		        	DrawingActivity.ShapeObject_to_be_created = DrawingActivity.ShapeEmotion;
		        	Toast.makeText(GridViewEmotions.this, "Touch to move "+names[position]+" emoticon", Toast.LENGTH_SHORT).show();
		        	
		        	// Decoded fresh on each tap, so tapping the same emoticon twice adds two
		        	// separate bitmaps.
		        	Share.emotionBm = BitmapFactory.decodeResource(getResources(), mEmoticonsIds[position]);
		         	Share.emotion=true;
		         	
		         	DrawingActivity.ShapeObject_to_be_created = DrawingActivity.ShapeEmotion;
		         	
		         	// The three lists grow together by one entry per tap, so index i in each
		         	// refers to the same placed emoticon. It is paired with the Share.xCorEArray
		         	// and Share.yCorEArray values current at that moment.
		         	DrawingActivity.bitmapEmoticons.add(Share.emotionBm);
		         	DrawingActivity.bitmapEmoticonsX.add(Share.xCorEArray);
		         	DrawingActivity.bitmapEmoticonsY.add(Share.yCorEArray);
		         	
		         	Log.e("", "Counter"+DrawingActivity.bitmapEmoticons.size());
		         	
		         	GridViewEmotions.this.finish();
		         	
		        }
		}); 
		/////////////////////////////////////////////////////////
		
		Button btn_close = (Button)findViewById(R.id.btn_close_gridEmoticons);
		btn_close.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				finish();
				
			}
		});
	}
	


	public class ImageAdapter extends BaseAdapter {

		public static final int ACTIVITY_CREATE = 10;
		Context mContext;

		public ImageAdapter(Context c) {
			mContext = c;
		}
		
		@Override
		public int getCount() {
			return mEmoticonsIds.length;
		}

		/**
		 * Items are looked up by position only, so no item object or stable id is supplied.
		 */
		@Override
		public Object getItem(int position) {
			return null;
		}

		@Override
		public long getItemId(int position) {
			return 0;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			View v;
			if (convertView == null) {
				// Inflated without a parent, and reused when the grid hands back a recycled view.
				v = getLayoutInflater().inflate(R.layout.icon, null);
			} else {
				v = convertView;
			}
			// Bind on every call so recycled views show the right item
			TextView tv = (TextView) v.findViewById(R.id.icon_text);
			tv.setText(names[position]);
			ImageView iv = (ImageView) v.findViewById(R.id.icon_image);
			iv.setImageResource(mEmoticonsIds[position]);
			return v;
		}
		
	}
	
}
