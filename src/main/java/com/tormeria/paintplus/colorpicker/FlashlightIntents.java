package com.tormeria.paintplus.colorpicker;

public final class FlashlightIntents {

	/**
	 * Color choosing activity that helps picking a color. The chosen color is
	 * returned in the extra EXTRA_COLOR upon returning from the activity.
	 */
	public static final String ACTION_PICK_COLOR = "org.openintents.action.PICK_COLOR";

	/**
	 * Key for the color both ways: read as the starting color, and written back with the picked
	 * color when the activity returns.
	 */
	public static final String EXTRA_COLOR = "org.openintents.extra.COLOR";

	/**
	 * The OpenIntents standard action that turns on a flashlight.
	 */
	public static final String ACTION_START_FLASHLIGHT = "org.openintents.action.START_FLASHLIGHT";

	public static final String ACTION_SET_FLASHLIGHT = "org.openintents.action.SET_FLASHLIGHT";

	/**
	 * Extra for brightness value.
	 */
	public static final String EXTRA_BRIGHTNESS = "org.openintents.extra.BRIGHTNESS";
}
