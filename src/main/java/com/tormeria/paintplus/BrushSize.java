/*
 * Lets the user pick a brush size, one mask filter and one stroke cap, and writes the choices into
 * static fields of Share and onto the shared DrawView.mPaint. The slider writes Share.fingerStroke
 * as it moves, so onCreate first saves the starting size, and both Cancel and Back put it back.
 * The filter and cap checkboxes act as two radio groups that onClick keeps consistent. Their state
 * reaches the Share flags and the paint only when Set is pressed. The random-color box is the
 * exception: it writes Share.random_color on every click.
 */
package com.tormeria.paintplus;

import android.app.Activity;
import android.graphics.BlurMaskFilter;
import android.graphics.EmbossMaskFilter;
import android.graphics.MaskFilter;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.SeekBar;
import android.widget.TextView;

import com.tormeria.paintplus.extra.Share;

/**
 * Registers itself as the listener for the slider and for every button and checkbox, so onClick
 * tells the views apart by reference.
 */
public class BrushSize extends Activity implements SeekBar.OnSeekBarChangeListener,View.OnClickListener {
	
	TextView tv;
	Button btn_set,btn_cancel;
	CheckBox cb_normal,cb_blur_normal,cb_emboss,
	cb_blur_inner,cb_solid,cb_blur_outer;
	/**
	 * Brush size as it was when the screen opened. It is restored on Cancel and Back because the
	 * slider has already overwritten Share.fingerStroke by then.
	 */
	int temp_brush_size = 0;
	public static CheckBox cb_random_color;

	/**
	 * Built once in onCreate, so the Set handler can compare the paint's current filter against
	 * this same object.
	 */
	private MaskFilter mEmboss;
    /**
     * Replaced with a new blur of the chosen style each time Set handles one of the four blur-type
     * filters.
     */
    private MaskFilter mBlur;
	
	CheckBox cb_roundBrush,cb_squareBrush;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// Must come before setContentView, since Android does not allow a window feature to be
		// requested after content has been added.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		
		setContentView(R.layout.brush_size_dialog);
		
        tv=(TextView)findViewById(R.id.percent);
        btn_set=(Button)findViewById(R.id.btn_brush_set);
        btn_cancel=(Button)findViewById(R.id.btn_brush_cancel);

        cb_normal=(CheckBox)findViewById(R.id.checkNormal);
        cb_blur_normal=(CheckBox)findViewById(R.id.checkBlurNormal);
        cb_emboss=(CheckBox)findViewById(R.id.checkEmboss);
        cb_blur_inner=(CheckBox)findViewById(R.id.checkBlurInner);
        cb_solid=(CheckBox)findViewById(R.id.checkSolid);
        cb_blur_outer=(CheckBox)findViewById(R.id.checkBlurOuter);
        
        cb_random_color=(CheckBox)findViewById(R.id.checkRandomColor);
        
        cb_roundBrush=(CheckBox)findViewById(R.id.checkRoundBrush);
        cb_squareBrush=(CheckBox)findViewById(R.id.checkSquareBrush);
        
        // Arguments follow EmbossMaskFilter's order: light direction (1,1,1), ambient 0.4,
        // specular 6, blur radius 3.5.
        mEmboss = new EmbossMaskFilter(new float[] { 1, 1, 1 }, 0.4f, 6, 3.5f);

        // This only turns the box on; when the flag is false the box keeps whatever state the
        // layout gives it.
        if(Share.random_color){
        	cb_random_color.setChecked(true);
        }
        
              
        
        SeekBar sb = (SeekBar) findViewById(R.id.slider);
        // The slider runs from 0 to 100, and the label shows the value as a percentage.
        sb.setMax(100);
        
        // Progress is set before the listener is attached, so this starting value does not fire
        // onProgressChanged. The label is therefore filled in by hand below.
        sb.setProgress(Share.fingerStroke);
        
        sb.setOnSeekBarChangeListener(this);
        
        btn_set.setOnClickListener(this);
        btn_cancel.setOnClickListener(this);
        
        cb_blur_inner.setOnClickListener(this);
        cb_blur_normal.setOnClickListener(this);
        cb_blur_outer.setOnClickListener(this);
        cb_emboss.setOnClickListener(this);
        cb_normal.setOnClickListener(this);
        cb_random_color.setOnClickListener(this);
        cb_solid.setOnClickListener(this);
        
        cb_roundBrush.setOnClickListener(this);
        cb_squareBrush.setOnClickListener(this);
        
        temp_brush_size = Share.fingerStroke;
        
        // Uses the same format as onProgressChanged, so a size of 25 shows as "25%".
        tv.setText(Integer.toString(Share.fingerStroke)+"%");
        
        //Make the checkboxes true according to its current status
        
        if(Share.filter_normal)
        	cb_normal.setChecked(true);

        else if(Share.filter_blurI)
        	cb_blur_inner.setChecked(true);

        else if(Share.filter_blurN)
        	cb_blur_normal.setChecked(true);

        else if(Share.filter_blurO)
        	cb_blur_outer.setChecked(true);

        else if(Share.filter_emboss)
        	cb_emboss.setChecked(true);

        else if(Share.filter_solid)
        	cb_solid.setChecked(true);
        
        
        // As in the filter chain above, only the first true flag gets its box checked, and no box
        // is checked when no flag is set. Here round wins over square if both flags are true.
        if(Share.cap_round){
        	cb_roundBrush.setChecked(true);
        }
        
        else if(Share.cap_square){
        	cb_squareBrush.setChecked(true);
        }
		
	}

	
	@Override
	public void onProgressChanged(SeekBar seekBar, int progress,
			boolean fromUser) {

		// Runs for user drags and programmatic changes alike. The size takes effect at once,
		// before Set, which is why Cancel and Back must restore it.
		tv.setText(Integer.toString(progress)+"%");
		Share.fingerStroke = progress;
	}

	/**
	 * Required by the listener interface; nothing needs to happen when a drag starts or stops.
	 */
	@Override
	public void onStartTrackingTouch(SeekBar seekBar) {

	}

	@Override
	public void onStopTrackingTouch(SeekBar seekBar) {

	}
	
	@Override
	public void onClick(View v) {
		
		// On Set, the first checked filter box decides, in the order normal, blur normal, emboss,
		// blur inner, solid, blur outer. If no box is checked, the filter flags and the paint keep
		// their previous values.
		if(v == btn_set){
			
			//NORMAL BRUSH FILTER REST ALL FALSE//
			
			if(cb_normal.isChecked()){
				// Each branch sets exactly one filter flag to true, so the next onCreate can
				// restore a single checked box.
				Share.filter_normal=true;
				Share.filter_blurI=false;
				Share.filter_blurN=false;
				Share.filter_blurO=false;
				Share.filter_emboss=false;
				Share.filter_solid=false;
				
				// Normal means the shared paint carries no mask filter.
				DrawView.mPaint.setMaskFilter(null);
			}
			
			else if(cb_blur_normal.isChecked()){
				Share.filter_normal=false;
				Share.filter_blurI=false;
				Share.filter_blurN=true;
				Share.filter_blurO=false;
				Share.filter_emboss=false;
				Share.filter_solid=false;
				
				// All four blur styles use the same radius, 10.
				mBlur = new BlurMaskFilter(10, BlurMaskFilter.Blur.NORMAL);
				
				if(DrawView.mPaint.getMaskFilter() != mBlur){
					DrawView.mPaint.setMaskFilter(mBlur);
			    }
				else{
					DrawView.mPaint.setMaskFilter(null);
				}
			}
			
			else if(cb_emboss.isChecked()){
				Share.filter_normal=false;
				Share.filter_blurI=false;
				Share.filter_blurN=false;
				Share.filter_blurO=false;
				Share.filter_emboss=true;
				Share.filter_solid=false;
				
				// Compared by reference: if the paint already holds this same emboss object, the
				// filter is removed; otherwise it is installed.
				if(DrawView.mPaint.getMaskFilter() != mEmboss){
					DrawView.mPaint.setMaskFilter(mEmboss);
			    }
				else{
					DrawView.mPaint.setMaskFilter(null);
				}
			}
			
			else if(cb_blur_inner.isChecked()){
				Share.filter_normal=false;
				Share.filter_blurI=true;
				Share.filter_blurN=false;
				Share.filter_blurO=false;
				Share.filter_emboss=false;
				Share.filter_solid=false;
				
				mBlur = new BlurMaskFilter(10, BlurMaskFilter.Blur.INNER);
				
				if(DrawView.mPaint.getMaskFilter() != mBlur){
					DrawView.mPaint.setMaskFilter(mBlur);
			    }
				else{
					DrawView.mPaint.setMaskFilter(null);
				}
			}
			
			else if(cb_solid.isChecked()){
				Share.filter_normal=false;
				Share.filter_blurI=false;
				Share.filter_blurN=false;
				Share.filter_blurO=false;
				Share.filter_emboss=false;
				Share.filter_solid=true;
				
				mBlur = new BlurMaskFilter(10, BlurMaskFilter.Blur.SOLID);
				
				if(DrawView.mPaint.getMaskFilter() != mBlur){
					DrawView.mPaint.setMaskFilter(mBlur);
			    }
				else{
					DrawView.mPaint.setMaskFilter(null);
				}
			}
			
			else if(cb_blur_outer.isChecked()){
				Share.filter_normal=false;
				Share.filter_blurI=false;
				Share.filter_blurN=false;
				Share.filter_blurO=true;
				Share.filter_emboss=false;
				Share.filter_solid=false;
				
				mBlur = new BlurMaskFilter(10, BlurMaskFilter.Blur.OUTER);
				
				if(DrawView.mPaint.getMaskFilter() != mBlur){
					DrawView.mPaint.setMaskFilter(mBlur);
			    }
				else{
					DrawView.mPaint.setMaskFilter(null);
				}
			}
			

			// The cap choice goes only into the Share flags here, not onto the paint. If neither
			// cap box is checked, the flags keep their old values.
			if(cb_roundBrush.isChecked()){
				Share.cap_round=true;
				Share.cap_square=false;
			}
			
			else if (cb_squareBrush.isChecked()){
				Share.cap_round=false;
				Share.cap_square=true;
			}
	
			// Brush size needs no handling here, because the slider has already stored it.
			finish();
		}
		
		else if(v==btn_cancel){
			// Only the live slider change needs undoing, since filter and cap choices are written
			// only on Set. Random color, which is written on click, is not rolled back.
			Share.fingerStroke=temp_brush_size;
			finish();
		}
		
		////////////////THE ONLY CHECK BOX GROUP//////////////////////
		else if(v == cb_normal){
			// Checking any filter box clears the other five, so at most one filter is selected.
			if(cb_normal.isChecked()){
				cb_blur_normal.setChecked(false);
				cb_emboss.setChecked(false);
				cb_blur_inner.setChecked(false);
				cb_solid.setChecked(false);
				cb_blur_outer.setChecked(false);
			}
			else if(cb_normal.isChecked()==false && cb_blur_inner.isChecked()==false && 
					cb_blur_outer.isChecked()==false && cb_emboss.isChecked()==false
					&& cb_solid.isChecked()==false && cb_blur_normal.isChecked()==false){
				// Reached when the user unchecks the only selected box: it is checked again so a
				// tap cannot leave the group empty. For example, with only normal on, tapping
				// normal makes all six false, and normal is then rechecked.
				cb_normal.setChecked(true);
				cb_blur_normal.setChecked(false);
				cb_emboss.setChecked(false);
				cb_blur_inner.setChecked(false);
				cb_solid.setChecked(false);
				cb_blur_outer.setChecked(false);
				
			}
		}
		
		////////////////THE ONLY CHECK BOX GROUP//////////////////////
		else if(v == cb_blur_normal){
			// Same radio-style rule as the normal box, applied to blur normal.
			if(cb_blur_normal.isChecked()){
				cb_normal.setChecked(false);
				cb_emboss.setChecked(false);
				cb_blur_inner.setChecked(false);
				cb_solid.setChecked(false);
				cb_blur_outer.setChecked(false);
			}
			else if(cb_normal.isChecked()==false && cb_blur_inner.isChecked()==false && 
					cb_blur_outer.isChecked()==false && cb_emboss.isChecked()==false
					&& cb_solid.isChecked()==false && cb_blur_normal.isChecked()==false){
				cb_normal.setChecked(false);
				cb_blur_normal.setChecked(true);
				cb_emboss.setChecked(false);
				cb_blur_inner.setChecked(false);
				cb_solid.setChecked(false);
				cb_blur_outer.setChecked(false);
			}
		}
		
		////////////////THE ONLY CHECK BOX GROUP//////////////////////
		else if(v == cb_emboss){
			// Same radio-style rule, applied to emboss.
			if(cb_emboss.isChecked()){
				cb_normal.setChecked(false);
				cb_blur_normal.setChecked(false);
				cb_blur_inner.setChecked(false);
				cb_solid.setChecked(false);
				cb_blur_outer.setChecked(false);
			}
			
			else if(cb_normal.isChecked()==false && cb_blur_inner.isChecked()==false && 
					cb_blur_outer.isChecked()==false && cb_emboss.isChecked()==false
					&& cb_solid.isChecked()==false && cb_blur_normal.isChecked()==false){
				cb_normal.setChecked(false);
				cb_blur_normal.setChecked(false);
				cb_emboss.setChecked(true);
				cb_blur_inner.setChecked(false);
				cb_solid.setChecked(false);
				cb_blur_outer.setChecked(false);
			}
	
		}
		
		////////////////THE ONLY CHECK BOX GROUP//////////////////////
		else if(v==cb_blur_inner){
			// Same radio-style rule, applied to inner blur.
			if(cb_blur_inner.isChecked()){
				cb_normal.setChecked(false);
				cb_blur_normal.setChecked(false);
				cb_emboss.setChecked(false);
				cb_solid.setChecked(false);
				cb_blur_outer.setChecked(false);
			}
			
			else if(cb_normal.isChecked()==false && cb_blur_inner.isChecked()==false && 
					cb_blur_outer.isChecked()==false && cb_emboss.isChecked()==false
					&& cb_solid.isChecked()==false && cb_blur_normal.isChecked()==false){
				cb_normal.setChecked(false);
				cb_blur_normal.setChecked(false);
				cb_emboss.setChecked(false);
				cb_blur_inner.setChecked(true);
				cb_solid.setChecked(false);
				cb_blur_outer.setChecked(false);
			}
		}
		
		////////////////THE ONLY CHECK BOX GROUP//////////////////////
		else if(v==cb_solid){
			// Same radio-style rule, applied to solid blur.
			if(cb_solid.isChecked()){
				cb_normal.setChecked(false);
				cb_blur_normal.setChecked(false);
				cb_emboss.setChecked(false);
				cb_blur_inner.setChecked(false);
				cb_blur_outer.setChecked(false);
			}
			
			else if(cb_normal.isChecked()==false && cb_blur_inner.isChecked()==false && 
					cb_blur_outer.isChecked()==false && cb_emboss.isChecked()==false
					&& cb_solid.isChecked()==false && cb_blur_normal.isChecked()==false){
				cb_normal.setChecked(false);
				cb_blur_normal.setChecked(false);
				cb_emboss.setChecked(false);
				cb_blur_inner.setChecked(false);
				cb_solid.setChecked(true);
				cb_blur_outer.setChecked(false);
			}
		}
		
		////////////////THE ONLY CHECK BOX GROUP//////////////////////
		else if(v==cb_blur_outer){
			// Same radio-style rule, applied to outer blur.
			if(cb_blur_outer.isChecked()){
				cb_normal.setChecked(false);
				cb_blur_normal.setChecked(false);
				cb_emboss.setChecked(false);
				cb_blur_inner.setChecked(false);
				cb_solid.setChecked(false);
			}
			
			else if(cb_normal.isChecked()==false && cb_blur_inner.isChecked()==false && 
					cb_blur_outer.isChecked()==false && cb_emboss.isChecked()==false
					&& cb_solid.isChecked()==false && cb_blur_normal.isChecked()==false){
				cb_normal.setChecked(false);
				cb_blur_normal.setChecked(false);
				cb_emboss.setChecked(false);
				cb_blur_inner.setChecked(false);
				cb_solid.setChecked(false);
				cb_blur_outer.setChecked(true);
			}
		}
		
		////////////////THE ONLY CHECK BOX GROUP//////////////////////
		else if(v==cb_roundBrush){
			// The two cap boxes form their own group: checking one clears the other, and
			// unchecking the selected one puts its check back.
			if(cb_roundBrush.isChecked()){
				cb_squareBrush.setChecked(false);
			}
			
			else if(cb_roundBrush.isChecked()==false && cb_squareBrush.isChecked()==false){
				cb_squareBrush.setChecked(false);
				cb_roundBrush.setChecked(true);
			}
			
		}
		
		////////////////THE ONLY CHECK BOX GROUP//////////////////////
		else if(v==cb_squareBrush){
			// Mirror of the round-cap handler for the square cap.
			if(cb_squareBrush.isChecked()){
				cb_roundBrush.setChecked(false);
			}
			else if (cb_squareBrush.isChecked()==false && cb_roundBrush.isChecked()==false){
				cb_roundBrush.setChecked(false);
				cb_squareBrush.setChecked(true);
			}
		}
		
		////////////////OTHER INDEPENDENT//////////////////////
		else if(v==cb_random_color){
			// Unlike the other boxes, this writes Share.random_color immediately, so the choice
			// holds even if the dialog is then cancelled.
			if(cb_random_color.isChecked()){
				Share.random_color=true;
			}
			
			else{
				Share.random_color=false;
			}
		}
	}
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean val = false;
		switch (keyCode) {

		// Back restores the size like Cancel does, but also reports RESULT_OK to the caller.
		case KeyEvent.KEYCODE_BACK:
			setResult(RESULT_OK);
			Share.fingerStroke=temp_brush_size;
			finish();
			// Returning true consumes the key, so the default back handling does not also run.
			val = true;
			break;
		default:
			// All other keys get the normal Activity handling.
			val = super.onKeyDown(keyCode, event);
			break;
		}
		return val;
	}
}
