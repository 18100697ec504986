/*
 * Lets the user set the eraser size with a 0–100 slider that writes Share.fingerStroke_eraser as
 * it moves. Set then switches the drawing screen into erase mode, and Cancel restores the size
 * saved in onCreate.
 */
package com.tormeria.paintplus;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import com.tormeria.paintplus.extra.Share;

public class EraserDialog extends Activity implements SeekBar.OnSeekBarChangeListener,View.OnClickListener {
	
	TextView tv;
	/**
	 * Eraser size when the screen opened, written back on Cancel.
	 */
	int temp_eraser_size =0;
	
	Button btn_set,btn_cancel;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		requestWindowFeature(Window.FEATURE_NO_TITLE);
		
		setContentView(R.layout.eraser_dialog);
		
        tv=(TextView)findViewById(R.id.eraser_percent);
        btn_set=(Button)findViewById(R.id.btn_eraser_set);
        btn_cancel=(Button)findViewById(R.id.btn_eraser_cancel);

        SeekBar sb = (SeekBar) findViewById(R.id.eraser_slider);
        sb.setMax(100);
        // Set before the listener is attached, so it fires no callback; the label is filled in
        // below instead.
        sb.setProgress(Share.fingerStroke_eraser);
        sb.setOnSeekBarChangeListener(this);
        
        btn_cancel.setOnClickListener(this);
        btn_set.setOnClickListener(this);
        
        temp_eraser_size = Share.fingerStroke_eraser;
        
        tv.setText(Integer.toString(Share.fingerStroke_eraser)+"%");
		
	}

	@Override
	public void onClick(View v) {
		
		if(v==btn_set){
			// finish() only asks for the screen to close, so the lines below still run: erase mode is
			// selected and the vertical popup is hidden.
			finish();
			DrawingActivity.ShapeObject_to_be_created = DrawingActivity.ShapeErase;
			DrawingActivity.popup_visible=false;
			DrawingActivity.vertical_popup.setVisibility(View.GONE);
			Toast.makeText(getApplicationContext(), "Eraser mode activated", Toast.LENGTH_SHORT).show();
			
		}
		
		else if(v==btn_cancel){
			// Slider changes were stored as they happened, so cancelling must write the saved
			// value back.
			Share.fingerStroke_eraser=temp_eraser_size;
			finish();
		}
		
	}

	@Override
	public void onProgressChanged(SeekBar seekBar, int progress,
			boolean fromUser) {
		
		tv.setText(Integer.toString(progress)+"%");
		// Takes effect at once: dragging to 40 shows "40%" and stores 40.
		Share.fingerStroke_eraser = progress;
	}

	/**
	 * Required by the interface; nothing needs to happen when a drag starts or stops.
	 */
	@Override
	public void onStartTrackingTouch(SeekBar seekBar) {
		
	}

	@Override
	public void onStopTrackingTouch(SeekBar seekBar) {
		
	}

}
