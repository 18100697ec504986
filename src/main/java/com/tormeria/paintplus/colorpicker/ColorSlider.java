/*
 * Paints a horizontal gradient between the two colours given to setColors. On any touch it reports
 * the colour found by blending the two channel by channel, alpha included, at the finger's
 * fraction of the width.
 */
package com.tormeria.paintplus.colorpicker;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * A bar shading from its first colour on the left to its second on the right. A touch reports the
 * colour at that point through onColorChanged.
 */
public class ColorSlider extends View {

	private final Paint mPaint = new Paint();
	private OnColorChangedListener mListener;
	private int mColor1, mColor2;

	public ColorSlider(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setOnColorChangedListener(OnColorChangedListener listener) {
		mListener = listener;
	}

	public void setColors(int color1, int color2) {
		mColor1 = color1;
		mColor2 = color2;
		invalidate();
	}

	@Override
	protected void onDraw(Canvas canvas) {
		// The shader is made anew on each draw, so it always spans the current width.
		mPaint.setShader(new LinearGradient(0, 0, getWidth(), 0, mColor1, mColor2, Shader.TileMode.CLAMP));
		canvas.drawRect(0, 0, getWidth(), getHeight(), mPaint);
	}

	private static int mix(int a, int b, float t) {
		// Rounds to the nearest whole channel value: halfway from 0 to 255 is 127.5, which becomes
		// 128.
		return Math.round(a + (b - a) * t);
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// A touch left of the bar gives 0 and one past its right edge gives 1, so the reported
		// colour stays between the two ends.
		float t = Math.max(0, Math.min(1, event.getX() / getWidth()));
		int color = Color.argb(mix(Color.alpha(mColor1), Color.alpha(mColor2), t),
				mix(Color.red(mColor1), Color.red(mColor2), t), mix(Color.green(mColor1), Color.green(mColor2), t),
				mix(Color.blue(mColor1), Color.blue(mColor2), t));
		if (mListener != null) {
			mListener.onColorChanged(this, color);
		}
		// Returning true keeps the following moves and the lift coming here, and each of them
		// reports a colour too.
		return true;
	}
}
