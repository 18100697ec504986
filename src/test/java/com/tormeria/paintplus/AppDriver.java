/*
 * Base class for Robolectric tests that run the real DrawingActivity. Each test calls start,
 * drives the app through clicks, dialog buttons and touches, and checks the result by rendering
 * DrawView into a bitmap. Every helper that clicks runs the main looper afterwards, so posted work
 * is done before an assertion. open and returnToCanvas bracket a screen started from the main one,
 * pausing and resuming the main screen around it.
 */
package com.tormeria.paintplus;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.MotionEvent;
import android.view.View;

import com.tormeria.paintplus.extra.Share;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

/** Drives the app from its main screen as a user would. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppDriver {

	ActivityController<DrawingActivity> controller;
	DrawingActivity activity;

	/** The settings live in static fields, which outlive each test in the process. */
	@Before
	public void resetShared() {
		// Black background and white drawing colour: the pixel checks in the subclasses compare
		// against these two.
		Share.cColor = Color.BLACK;
		Share.dColor = Color.WHITE;
		Share.tColor = Color.WHITE;
		Share.myText = "";
		Share.size = 50;
		Share.fingerStroke = 9;
		Share.fingerStroke_eraser = 9;
		Share.xCor = Share.yCor = 100;
		Share.degree = 0;
		Share.emotion = false;
		Share.cap_round = true;
		Share.cap_square = false;
		DrawingActivity.Gallery_on = false;
		DrawingActivity.frameOn = false;
		DrawingActivity.popup_visible = false;
	}

	/** Starts the main screen with "Rated" stored, so the rating prompt stays away. */
	DrawingActivity start() {
		PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
				.putBoolean("Rated", true).commit();
		// setup takes the activity through create, start and resume, so its views can take clicks
		// and touches.
		controller = Robolectric.buildActivity(DrawingActivity.class).setup();
		return activity = controller.get();
	}

	static void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	void click(int id) {
		activity.findViewById(id).performClick();
		idle();
	}

	static AlertDialog dialog() {
		return ShadowAlertDialog.getLatestAlertDialog();
	}

	static void press(int which) {
		dialog().getButton(which).performClick();
		idle();
	}

	/** Starts the screen that the main screen asked for; returnToCanvas() comes back after it closes. */
	<T extends Activity> T open(Class<T> type) {
		Intent intent = shadowOf(activity).getNextStartedActivity();
		assertEquals(type.getName(), intent.getComponent().getClassName());
		// Pausing the main screen here pairs with the resume in returnToCanvas.
		controller.pause();
		return Robolectric.buildActivity(type, intent).setup().get();
	}

	void returnToCanvas() {
		controller.resume();
		idle();
	}

	static void touch(View v, int action, float x, float y) {
		// Down time, event time and meta state are all 0; only the action and the point matter to
		// the views under test.
		v.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, x, y, 0));
	}

	void drag(float x1, float y1, float x2, float y2) {
		touch(activity.drawView, MotionEvent.ACTION_DOWN, x1, y1);
		// Ten even steps: drag(20, 150, 200, 150) moves through x 38, 56 and so on up to 200, and
		// each move adds one curve to the stroke.
		for (int i = 1; i <= 10; i++) {
			touch(activity.drawView, MotionEvent.ACTION_MOVE, x1 + (x2 - x1) * i / 10, y1 + (y2 - y1) * i / 10);
		}
		touch(activity.drawView, MotionEvent.ACTION_UP, x2, y2);
	}

	/** The drawing as DrawingActivity renders it to save it. */
	Bitmap canvas() {
		Bitmap bitmap = Bitmap.createBitmap(activity.device_width, activity.device_height, Bitmap.Config.ARGB_8888);
		// onDraw is called directly, so the bitmap holds exactly what DrawView paints, background
		// included, apart from the window.
		activity.drawView.onDraw(new Canvas(bitmap));
		return bitmap;
	}

	int pixel(int x, int y) {
		// Each call renders the whole canvas again, so a pixel always reflects the current state.
		return canvas().getPixel(x, y);
	}
}
