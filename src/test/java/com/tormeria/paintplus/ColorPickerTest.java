/*
 * Checks the colour picker for the background, drawing and text colours. Each test chooses one of
 * them from the Colour dialog's list, touches the hue wheel and taps its centre, then reads the
 * result on the canvas or in Share.
 */
package com.tormeria.paintplus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Color;
import android.view.MotionEvent;
import android.view.View;

import com.tormeria.paintplus.colorpicker.ColorCircle;
import com.tormeria.paintplus.colorpicker.ColorPickerActivity;
import com.tormeria.paintplus.extra.Share;

import org.junit.Test;

public class ColorPickerTest extends AppDriver {

	/**
	 * Chooses one of the three pickers from the Colour button, touches the wheel at the given hue
	 * (0 at 3 o'clock, clockwise by quarters), then the saturation slider's left end, which reports
	 * the wheel's colour only if the wheel changed the slider, then taps the centre to pick it.
	 */
	void pick(int choice, int quarter) {
		click(R.id.btn_colorpicker);
		shadowOf(dialog()).clickOnItem(choice);
		ColorPickerActivity picker = open(ColorPickerActivity.class);
		ColorCircle circle = (ColorCircle) picker.findViewById(R.id.colorcircle);
		// r is the middle of the ring, which ColorCircle draws at 0.85 of its half size.
		float cx = circle.getWidth() / 2f, cy = circle.getHeight() / 2f, r = Math.min(cx, cy) * 0.85f;
		// Points at 3, 6 and 9 o'clock; with y growing downward they give hues 0, 90 and 180, and
		// 180 is cyan.
		float[][] at = { { r, 0 }, { 0, r }, { -r, 0 } };
		touch(circle, MotionEvent.ACTION_DOWN, cx + at[quarter][0], cy + at[quarter][1]);
		// The lift is on the wheel, not on the centre, so nothing is picked yet.
		touch(circle, MotionEvent.ACTION_UP, cx + at[quarter][0], cy + at[quarter][1]);
		View saturation = picker.findViewById(R.id.saturation);
		touch(saturation, MotionEvent.ACTION_DOWN, 0, 5);
		touch(circle, MotionEvent.ACTION_DOWN, cx, cy);
		// The touch-down on the centre only starts tracking; the pick waits for a lift inside the
		// centre.
		assertFalse(picker.isFinishing());
		touch(circle, MotionEvent.ACTION_UP, cx, cy);
		assertTrue(picker.isFinishing());
		returnToCanvas();
	}

	@Test
	public void backgroundColour() {
		start();
		pick(0, 0);
		assertEquals(Color.RED, pixel(10, 10));
	}

	@Test
	public void drawingColourTurnsRandomColourOff() {
		start();
		pick(1, 2);
		assertFalse(Share.random_color);
		drag(20, 100, 200, 100);
		assertEquals(Color.CYAN, pixel(100, 100));
	}

	@Test
	public void textColour() {
		start();
		pick(2, 1);
		assertEquals(Color.HSVToColor(new float[] { 90, 1, 1 }), Share.tColor);
	}

	@Test
	public void slidersShadeTheWheelColour() {
		start();
		click(R.id.btn_colorpicker);
		shadowOf(dialog()).clickOnItem(0);
		ColorPickerActivity picker = open(ColorPickerActivity.class);
		ColorCircle circle = (ColorCircle) picker.findViewById(R.id.colorcircle);
		// One pixel in from the right edge at mid height: dy is 0 and dx is positive, so the hue
		// is exactly 0, red.
		touch(circle, MotionEvent.ACTION_DOWN, circle.getWidth() - 1, circle.getHeight() / 2f);
		View value = picker.findViewById(R.id.value);
		touch(value, MotionEvent.ACTION_DOWN, value.getWidth() / 2f, 5);
		// Halfway along the bar gives 255,128,128 from red, as the green and blue channels round
		// 127.5 up.
		assertEquals(Color.rgb(255, 128, 128), circle.getColor());
		View saturation = picker.findViewById(R.id.saturation);
		touch(saturation, MotionEvent.ACTION_DOWN, saturation.getWidth(), 5);
		// The far right end of the saturation bar is black.
		assertEquals(Color.BLACK, circle.getColor());
	}
}
