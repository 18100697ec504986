/*
 * Activity for choosing a color with a color circle and two sliders. The start color comes from
 * the state retained across a configuration change, else from the intent extra, else black. Each
 * view reports edits through onColorChanged, which pushes the new color into the other views so
 * they stay in step. onColorPicked puts the final color in the result intent and in one Share
 * field chosen by Share.whichPicker, then closes the activity.
 */
package com.tormeria.paintplus.colorpicker;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import com.tormeria.paintplus.DrawView;
import com.tormeria.paintplus.R;
import com.tormeria.paintplus.extra.Share;

public class ColorPickerActivity extends Activity implements
		OnColorChangedListener {
	
	
	Intent mIntent;
	ColorSlider mValue;
	ColorSlider mSaturation;
	ColorCircle mColorCircle;
	DrawView drawView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.colorpicker);

		drawView = new DrawView(this);

		mIntent = getIntent();
		if (mIntent == null) {
			mIntent = new Intent();
		}
		int color;

		// Non-null only after a configuration change, when it holds the object built in
		// onRetainNonConfigurationInstance, so the current color survives recreation.
		final ColorPickerState state = (ColorPickerState) getLastNonConfigurationInstance();

		if (state != null) {
			color = state.mColor;
		} else {

			color = mIntent.getIntExtra(FlashlightIntents.EXTRA_COLOR, Color.BLACK);
		}

		mColorCircle = (ColorCircle) findViewById(R.id.colorcircle);
		mColorCircle.setOnColorChangedListener(this);
		mColorCircle.setColor(color);

		mSaturation = (ColorSlider) findViewById(R.id.saturation);
		mSaturation.setOnColorChangedListener(this);
		// This slider's gradient runs from the current color to black, while mValue's runs from
		// white to the current color.
		mSaturation.setColors(color, Color.BLACK);

		mValue = (ColorSlider) findViewById(R.id.value);
		mValue.setOnColorChangedListener(this);
		mValue.setColors(Color.WHITE, color);
		
		
	}

	@Override
	public Object onRetainNonConfigurationInstance() {
		final ColorPickerState state = new ColorPickerState();
		state.mColor = mColorCircle.getColor();
		return state;
	}

	class ColorPickerState {
		int mColor;
	}

	public int toGray(int color) {
		int a = Color.alpha(color);
		int r = Color.red(color);
		int g = Color.green(color);
		int b = Color.blue(color);
		// Integer average of the channels, with alpha kept: (255,0,0) gives (0+255+0+0)/3 = 85 for
		// each channel.
		int s = (r + g + b) / 3;
		return Color.argb(a, s, s, s);
	}

	public void onColorChanged(View view, int color) {
		if (view == mColorCircle) {
			mValue.setColors(Color.WHITE, color);
			mSaturation.setColors(color, Color.BLACK);
		} else if (view == mSaturation) {
			// A change from this slider updates the circle and mValue but never this slider's own
			// gradient ends.
			mColorCircle.setColor(color);
			mValue.setColors(Color.WHITE, color);
		} else if (view == mValue) {
			mColorCircle.setColor(color);
		}
	}

	public void onColorPicked(View view, int color) {
		
		mIntent.putExtra(FlashlightIntents.EXTRA_COLOR, color);

		setResult(RESULT_OK, mIntent);
		
		
		// whichPicker must equal one of the three labels exactly; any other value changes no Share
		// color, though the result is still set.
		if(Share.whichPicker.equals("Background Color"))
		{
			Share.cColor = color;
			
			
		}
		
		else if(Share.whichPicker.equals("Drawing Color"))
		{
			// Choosing a drawing color turns random colors off.
			Share.random_color = false;
			Share.dColor = color;
			
		}
		
		else if(Share.whichPicker.equals("Text Color"))
		{
			Share.tColor = color;
		}

	
		finish();
		// finish() only schedules the close, so this line still runs.
		Share.colorPicked = true;
		
	}

}
