/*
 * Checks saving to the "Paint Plus" folder, setting the wallpaper, and viewing saved drawings in
 * My Gallery. Save and wallpaper each ask for confirmation, work once, and after that show the Pro
 * alert instead. The stored picture is decoded and checked to contain the stroke.
 */
package com.tormeria.paintplus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.WallpaperManager;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Environment;
import android.view.View;
import android.widget.GridView;

import com.tormeria.paintplus.extra.Share;

import org.junit.Test;

import java.io.File;

public class SaveTest extends AppDriver {

	final File folder = new File(Environment.getExternalStorageDirectory(), "Paint Plus");

	String[] saved() {
		// list gives null while the folder doesn't exist yet, and that counts as no saved file.
		String[] names = folder.list();
		return names == null ? new String[0] : names;
	}

	static void assertShowsTheStroke(Bitmap picture) {
		// The white stroke has a high red channel and the black background a low one; bounds
		// rather than exact colours leave room for stored pixels that differ slightly.
		assertTrue(Color.red(picture.getPixel(100, 100)) > 200);
		assertTrue(Color.red(picture.getPixel(100, 130)) < 50);
	}

	void drawAndPress(int button) {
		Share.random_color = false;
		drag(20, 100, 200, 100);
		click(button);
	}

	@Test
	public void oneSaveIsFreeThenTheProAlert() {
		start();
		drawAndPress(R.id.btn_save);
		press(DialogInterface.BUTTON_NEUTRAL); // "No"
		// Answering No writes no file.
		assertEquals(0, saved().length);
		click(R.id.btn_save);
		press(DialogInterface.BUTTON_POSITIVE);
		assertEquals(1, saved().length);
		assertShowsTheStroke(BitmapFactory.decodeFile(new File(folder, saved()[0]).getPath()));
		click(R.id.btn_save);
		assertEquals("Pro Version required !", shadowOf(dialog()).getTitle());
		// The Pro alert takes the place of the save, so there is still one file.
		assertEquals(1, saved().length);
	}

	@Test
	public void oneWallpaperIsFreeThenTheProAlert() {
		start();
		WallpaperManager wallpaper = WallpaperManager.getInstance(activity);
		drawAndPress(R.id.btn_wall);
		press(DialogInterface.BUTTON_NEUTRAL);
		// Answering No sets no wallpaper.
		assertNull(shadowOf(wallpaper).getBitmap(WallpaperManager.FLAG_SYSTEM));
		click(R.id.btn_wall);
		press(DialogInterface.BUTTON_POSITIVE);
		assertShowsTheStroke(shadowOf(wallpaper).getBitmap(WallpaperManager.FLAG_SYSTEM));
		click(R.id.btn_wall);
		assertEquals("Pro Version required !", shadowOf(dialog()).getTitle());
	}

	@Test
	public void myGalleryShowsTheSavedDrawings() {
		start();
		click(R.id.btn_MyGallery);
		GridViewMyImages gallery = open(GridViewMyImages.class);
		// Before any save, the grid shows its empty view.
		assertEquals(View.VISIBLE, gallery.findViewById(R.id.tv_empty_grid_myimages).getVisibility());
		returnToCanvas();
		drawAndPress(R.id.btn_save);
		press(DialogInterface.BUTTON_POSITIVE);
		click(R.id.btn_MyGallery);
		gallery = open(GridViewMyImages.class);
		GridView grid = (GridView) gallery.findViewById(R.id.PhoneImageGrid);
		assertEquals(View.GONE, gallery.findViewById(R.id.tv_empty_grid_myimages).getVisibility());
		// One saved file gives one grid cell.
		assertEquals(1, grid.getChildCount());
		gallery.findViewById(R.id.btn_close_gridMyImages).performClick();
		assertTrue(gallery.isFinishing());
		// Close ends only the gallery; the main screen stays open.
		assertFalse(activity.isFinishing());
	}
}
