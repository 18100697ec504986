/*
 * Checks the three entries of the Insert popup: an emoticon chosen from a grid and then moved by
 * touch, a picture picked from the gallery, including one that can't be decoded, and a frame
 * chosen in a dialog. Each helper drives the popup and the screen or dialog it leads to, and the
 * tests then read the rendered canvas.
 */
package com.tormeria.paintplus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.PopupWindow;

import com.tormeria.paintplus.extra.Share;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;

public class InsertMenuTest extends AppDriver {

	void insert(int item) {
		click(R.id.btn_insert);
		// The popup is found as the latest PopupWindow the application showed; its content view's
		// children are counted in the order QuickAction.addActionItem appended them.
		PopupWindow menu = shadowOf(activity.getApplication()).getLatestPopupWindow();
		((ViewGroup) menu.getContentView()).getChildAt(item).performClick();
		idle();
		// A tap on any item closes the popup.
		assertFalse(menu.isShowing());
	}

	void pickEmoticon(int position) {
		insert(0);
		GridViewEmotions grid = open(GridViewEmotions.class);
		GridView cells = (GridView) grid.findViewById(R.id.GridViewEmo);
		cells.performItemClick(cells.getChildAt(position), position, 0);
		returnToCanvas();
	}

	@Test
	public void emoticonsArePlacedAndMovedByTouch() {
		start();
		pickEmoticon(1);
		int colour = pixel(124, 124);
		assertNotEquals(Color.BLACK, colour);
		// In emoticon mode a touch puts the newest emoticon's top-left corner at the touch point,
		// so the pixel that was at 124,124 shows up at 224,224, a shift of 100 each way.
		touch(activity.drawView, MotionEvent.ACTION_DOWN, 200, 200);
		assertEquals(Color.BLACK, pixel(124, 124));
		assertEquals(colour, pixel(224, 224));
		pickEmoticon(2);
		// The second emoticon leaves the first one where it was moved, because only the newest
		// follows touches.
		assertEquals(colour, pixel(224, 224));
		assertNotEquals(Color.BLACK, pixel(124, 140));
	}

	Uri picture(String name, byte[] junk) throws Exception {
		File file = new File(activity.getCacheDir(), name);
		try (FileOutputStream out = new FileOutputStream(file)) {
			if (junk != null) {
				out.write(junk);
			} else {
				// A tiny 8 by 8 picture, so filling the whole screen shows that it was scaled up.
				Bitmap green = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);
				green.eraseColor(Color.GREEN);
				green.compress(Bitmap.CompressFormat.PNG, 100, out);
			}
		}
		return Uri.fromFile(file);
	}

	void pickImage(Uri uri) {
		insert(1);
		// Confirms the dialog shown before the picker; the picker itself is answered with
		// receiveResult below.
		press(DialogInterface.BUTTON_POSITIVE);
		Intent pick = shadowOf(activity).getNextStartedActivityForResult().intent;
		assertEquals(Intent.ACTION_PICK, pick.getAction());
		shadowOf(activity).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(uri));
	}

	@Test
	public void galleryPictureReplacesTheDrawingAsBackground() throws Exception {
		start();
		drag(20, 100, 200, 100);
		pickImage(picture("green.png", null));
		// Green where the stroke was: the picture covers the canvas and no earlier stroke remains
		// over it.
		assertEquals(Color.GREEN, pixel(100, 100));
		assertEquals(Color.GREEN, pixel(activity.device_width - 1, activity.device_height - 1));
	}

	@Test
	public void undecodablePictureShowsTheToast() throws Exception {
		start();
		pickImage(picture("junk.png", new byte[] { 1, 2, 3 }));
		assertEquals("Bitmap Error,Please pick another image to continue", ShadowToast.getTextOfLatestToast());
		// The canvas keeps its black background after the failed pick.
		assertEquals(Color.BLACK, pixel(100, 100));
	}

	@Test
	public void frameIsDrawnOverTheDrawing() {
		start();
		Share.random_color = false;
		drag(20, 100, 200, 100);
		insert(2);
		Dialog frames = ShadowDialog.getLatestDialog();
		GridView grid = (GridView) frames.findViewById(R.id.gridview);
		// No item view is passed; the grid's click listener gets only position 3.
		grid.performItemClick(null, 3, 0);
		assertFalse(frames.isShowing());
		// A corner pixel that isn't black shows the frame on top, and the white stroke still shows
		// through at 100,100.
		assertNotEquals(Color.BLACK, pixel(2, 2));
		assertEquals(Color.WHITE, pixel(100, 100));
		insert(2);
		frames.findViewById(R.id.close).performClick();
		assertFalse(frames.isShowing());
	}
}
