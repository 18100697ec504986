package com.tormeria.paintplus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.view.KeyEvent;
import android.view.View;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.lang.reflect.Field;

public class DrawingActivityTest extends AppDriver {

	@Test
	public void moreOpensAndClosesTheSecondRow() {
		start();
		View row = activity.findViewById(R.id.main_lnr_vertical_popup);
		assertEquals(View.GONE, row.getVisibility());
		click(R.id.btn_moreOptions);
		assertEquals(View.VISIBLE, row.getVisibility());
		click(R.id.btn_moreOptions);
		assertEquals(View.GONE, row.getVisibility());
	}

	@Test
	public void ratingPromptFromTheThirdStartUntilRated() throws Exception {
		Field counter = DrawingActivity.class.getDeclaredField("rate_counter");
		counter.setAccessible(true);
		counter.setInt(null, 0);
		Robolectric.buildActivity(DrawingActivity.class).setup();
		Robolectric.buildActivity(DrawingActivity.class).setup();
		assertNull(dialog());
		Robolectric.buildActivity(DrawingActivity.class).setup();
		assertEquals("Notification", shadowOf(dialog()).getTitle());
		press(DialogInterface.BUTTON_NEGATIVE); // "No,Thanks" stores "Rated"
		dialog().dismiss();
		Robolectric.buildActivity(DrawingActivity.class).setup();
		assertFalse(dialog().isShowing());
	}

	@Test
	public void backAsksBeforeTurningOff() {
		start();
		assertTrue(activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
		assertEquals("Turn off", shadowOf(dialog()).getTitle());
		assertFalse(activity.isFinishing());
		press(DialogInterface.BUTTON_POSITIVE);
		assertTrue(activity.isFinishing());
	}
}
