/*
 * Callbacks from color views: live changes and the final pick.
 */
package com.tormeria.paintplus.colorpicker;

import android.view.View;

public interface OnColorChangedListener {
	void onColorChanged(View v, int color);

	void onColorPicked(View v, int color);
}
