/*
 * Empty stand-in for Android 16's WallpaperDescription. SDK 35 lacks it, but Robolectric 4.18.1's
 * wallpaper shadow names it, so without it WallpaperManager.getInstance fails under Robolectric.
 */
package android.app.wallpaper;

public final class WallpaperDescription {
}
