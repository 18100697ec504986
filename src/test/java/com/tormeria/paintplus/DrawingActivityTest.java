/*
 * Checks the main screen apart from drawing: the More button showing and hiding the second row of
 * buttons, when the rating prompt appears over repeated starts, and the confirmation asked before
 * Back closes the screen.
 */
package com.tormeria.paintplus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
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

	/** Starts the main screen once more in this process; true when it asks for a rating. */
	static boolean startAsksForRating() {
		Robolectric.buildActivity(DrawingActivity.class).setup();
		// A prompt is recognised by its title, so another dialog that happens to be showing
		// doesn't count.
		return dialog() != null && dialog().isShowing() && "Notification".equals(shadowOf(dialog()).getTitle());
	}

	@Test
	public void ratingPromptFromTheThirdStartUntilRated() throws Exception {
		Field counter = DrawingActivity.class.getDeclaredField("rate_counter");
		counter.setAccessible(true);
		// A null target works only because the field is static; setting it to 0 makes the count of
		// starts begin at the same point in every run.
		counter.setInt(null, 0);
		// The || short-circuits: the second start runs only when the first one showed no prompt.
		assertFalse(startAsksForRating() || startAsksForRating());
		assertTrue(startAsksForRating());
		press(DialogInterface.BUTTON_NEUTRAL); // "Remind me later" counts three starts anew
		assertFalse(startAsksForRating() || startAsksForRating());
		assertTrue(startAsksForRating());
		press(DialogInterface.BUTTON_NEGATIVE); // "No,Thanks" stores "Rated"
		// Once "Rated" is stored, a later start stays silent.
		assertFalse(startAsksForRating());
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
