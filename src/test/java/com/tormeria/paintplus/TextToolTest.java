/*
 * Drives the Text dialog of the drawing screen under Robolectric and checks the pixels it leaves.
 * text() fills the dialog's fields and presses Ok. painted() counts non-black pixels in a box, and
 * the tests compare these counts in boxes where the text should or should not show. Each test
 * calls start() first.
 */
package com.tormeria.paintplus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.Spinner;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class TextToolTest extends AppDriver {

	/** Fills the Text dialog (text, size, font, rotation) and presses Ok. */
	void text(String text, String size, int font, int rotation) {
		click(R.id.btn_Text);
		// The form's children are read by position: 0 is the text, 1 the size, 3 the font and 5
		// the rotation, so reordering the dialog breaks this helper.
		ViewGroup form = (ViewGroup) shadowOf(dialog()).getView();
		((EditText) form.getChildAt(0)).setText(text);
		((EditText) form.getChildAt(1)).setText(size);
		((Spinner) form.getChildAt(3)).setSelection(font);
		((Spinner) form.getChildAt(5)).setSelection(rotation);
		idle();
		press(DialogInterface.BUTTON_POSITIVE);
	}

	/** How many pixels of the drawing differ from the black background in a box. */
	int painted(Bitmap b, int left, int top, int right, int bottom) {
		int n = 0;
		// The box is half-open, so 100..220 by 60..100 checks 120 × 40 = 4800 pixels.
		for (int x = left; x < right; x++) {
			for (int y = top; y < bottom; y++) {
				n += b.getPixel(x, y) != Color.BLACK ? 1 : 0;
			}
		}
		return n;
	}

	@Test
	public void okDrawsTheTextAndTouchesMoveIt() {
		start();
		text("Hello", "40", 0, 0);
		assertTrue(painted(canvas(), 100, 60, 220, 100) > 100);
		// One touch down moves the text, so its first box goes empty and the box whose bottom is y
		// 300 fills.
		touch(activity.drawView, MotionEvent.ACTION_DOWN, 50, 300);
		Bitmap moved = canvas();
		assertEquals(0, painted(moved, 100, 60, 220, 100));
		assertTrue(painted(moved, 50, 260, 170, 300) > 100);
	}

	@Test
	public void rotationTurnsTheText() {
		start();
		text("Hello", "40", 0, 2); // 90°
		Bitmap turned = canvas();
		assertEquals(0, painted(turned, 105, 60, 220, 100));
		assertTrue(painted(turned, 60, 0, 100, 100) > 100);
	}

	@Test
	public void anotherFontChangesTheLook() {
		start();
		text("Hello", "40", 0, 0);
		Bitmap bold = canvas();
		text("Hello", "40", 5, 0);
		assertFalse(bold.sameAs(canvas()));
	}

	@Test
	public void emptyTextAndSizeZeroAreRefused() {
		start();
		text("", "40", 0, 0);
		assertEquals("Please insert text", ShadowToast.getTextOfLatestToast());
		text("Hello", "0", 0, 0);
		assertEquals("Please insert valid text size", ShadowToast.getTextOfLatestToast());
		// Neither refused entry drew anything, so the whole screen stays black.
		assertEquals(0, painted(canvas(), 0, 0, activity.device_width, activity.device_height));
	}
}
