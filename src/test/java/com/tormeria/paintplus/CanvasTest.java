/*
 * Checks the painting through the brush and eraser screens. It covers stroke colour and width, a
 * random colour per stroke, which brush choices Set keeps and which Cancel or Back drop, erasing
 * down to the background, and undo, redo and clear. Each check reads pixels of the rendered canvas
 * against the black background and white drawing colour set before every test.
 */
package com.tormeria.paintplus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.EmbossMaskFilter;
import android.graphics.Paint;
import android.view.KeyEvent;
import android.widget.SeekBar;

import com.tormeria.paintplus.extra.Share;

import org.junit.Test;

public class CanvasTest extends AppDriver {

	/**
	 * Opens the brush screen from the main screen's button, as the activity that the main screen
	 * asked for.
	 */
	BrushSize openBrush() {
		click(R.id.btn_brushWidth);
		return open(BrushSize.class);
	}

	@Test
	public void dragPaintsInTheDrawingColourAtTheBrushSize() {
		start();
		BrushSize brush = openBrush();
		// One click on the random colour box, so this test's strokes come out in the plain white
		// drawing colour.
		brush.cb_random_color.performClick();
		((SeekBar) brush.findViewById(R.id.slider)).setProgress(40);
		brush.btn_set.performClick();
		assertTrue(brush.isFinishing());
		returnToCanvas();
		drag(20, 150, 200, 150);
		// With the slider at 40, the stroke's edge lies between 15 and 25 pixels from the line at
		// y 150: white at 165, black at 175.
		assertEquals(Color.WHITE, pixel(100, 150));
		assertEquals(Color.WHITE, pixel(100, 165));
		assertEquals(Color.BLACK, pixel(100, 175));

		brush = openBrush();
		((SeekBar) brush.findViewById(R.id.slider)).setProgress(4);
		brush.btn_set.performClick();
		returnToCanvas();
		drag(20, 50, 200, 50);
		assertEquals(Color.WHITE, pixel(100, 50));
		// With the slider at 4, the edge is less than 6 pixels from y 50.
		assertEquals(Color.BLACK, pixel(100, 56));
		assertEquals("the earlier stroke keeps its width", Color.WHITE, pixel(100, 165));
	}

	@Test
	public void randomColourGivesEachStrokeItsOwnColour() {
		start();
		drag(20, 50, 200, 50);
		drag(20, 100, 200, 100);
		// Not black shows that the stroke was painted; two pixels that differ show that each
		// stroke takes its own random colour when the finger goes down.
		assertTrue(pixel(100, 50) != Color.BLACK && pixel(100, 50) != pixel(100, 100));
	}

	@Test
	public void brushSetCommitsFilterAndCapWhileCancelAndBackRestoreTheSize() {
		start();
		BrushSize brush = openBrush();
		brush.cb_emboss.performClick();
		brush.cb_squareBrush.performClick();
		// Emboss and square each clear the choice that was checked before them.
		assertTrue(!brush.cb_normal.isChecked() && !brush.cb_roundBrush.isChecked());
		brush.btn_set.performClick();
		returnToCanvas();
		assertTrue(Share.filter_emboss && !Share.filter_normal && Share.cap_square);
		assertTrue(DrawView.mPaint.getMaskFilter() instanceof EmbossMaskFilter);
		// The square brush shows on the shared paint as a BUTT cap.
		assertEquals(Paint.Cap.BUTT, DrawView.mPaint.getStrokeCap());

		brush = openBrush();
		((SeekBar) brush.findViewById(R.id.slider)).setProgress(60);
		brush.btn_cancel.performClick();
		// Cancel keeps the width of 9 set before the test, not the 60 on the slider.
		assertEquals(9, Share.fingerStroke);
		returnToCanvas();
		assertTrue("emboss stays on", DrawView.mPaint.getMaskFilter() instanceof EmbossMaskFilter);
		click(R.id.btn_fingerpaint);
		assertTrue(DrawView.mPaint.getMaskFilter() instanceof EmbossMaskFilter);
		brush = openBrush();
		((SeekBar) brush.findViewById(R.id.slider)).setProgress(60);
		brush.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		assertTrue(brush.isFinishing());
		assertEquals(9, Share.fingerStroke);
	}

	@Test
	public void eraserRubsOutPaintAndCancelRestoresItsSize() {
		start();
		Share.random_color = false;
		drag(20, 100, 200, 100);
		click(R.id.btn_erase);
		EraserDialog eraser = open(EraserDialog.class);
		SeekBar slider = (SeekBar) eraser.findViewById(R.id.eraser_slider);
		assertTrue(slider.getWidth() > eraser.getResources().getDisplayMetrics().widthPixels / 2);
		slider.setProgress(30);
		eraser.btn_set.performClick();
		returnToCanvas();
		drag(100, 50, 100, 150);
		// The vertical eraser stroke crosses the white line at 100,100 and clears it down to the
		// black background.
		assertEquals(Color.BLACK, pixel(100, 100));
		// At x 50 the line is untouched: an eraser of width 30 reaches only 15 pixels to each side
		// of x 100.
		assertEquals(Color.WHITE, pixel(50, 100));

		click(R.id.btn_erase);
		eraser = open(EraserDialog.class);
		((SeekBar) eraser.findViewById(R.id.eraser_slider)).setProgress(70);
		eraser.btn_cancel.performClick();
		assertEquals(30, Share.fingerStroke_eraser);
	}

	@Test
	public void undoRedoAndClear() {
		start();
		Share.random_color = false;
		drag(20, 100, 200, 100);
		click(R.id.btn_undo);
		assertEquals(Color.BLACK, pixel(100, 100));
		click(R.id.btn_redo);
		assertEquals(Color.WHITE, pixel(100, 100));
		click(R.id.btn_clear);
		press(DialogInterface.BUTTON_NEUTRAL); // "No"
		assertEquals(Color.WHITE, pixel(100, 100));
		click(R.id.btn_clear);
		press(DialogInterface.BUTTON_POSITIVE);
		assertEquals(Color.BLACK, pixel(100, 100));
		click(R.id.btn_redo);
		// Clearing also emptied the redo list, so redo brings nothing back.
		assertEquals(Color.BLACK, pixel(100, 100));
	}
}
