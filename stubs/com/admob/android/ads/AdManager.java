/*
 * Stand-in for the AdMob ad service's AdManager, which no registry serves. It holds only the two
 * static calls DrawingActivity makes and shows no ads.
 */
package com.admob.android.ads;

public class AdManager {

	public static void setAllowUseOfLocation(boolean allow) {
	}

	public static void setTestDevices(String[] devices) {
	}
}
