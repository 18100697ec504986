package com.tormeria.paintplus.colorpicker;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.SweepGradient;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * A hue wheel around a centre that shows the current colour. A touch on the wheel reports the hue
 * under the finger through onColorChanged; a tap on the centre picks the current colour through
 * onColorPicked.
 */
public class ColorCircle extends View {

	private static final int[] HUES = { 0xFFFF0000, 0xFFFFFF00, 0xFF00FF00, 0xFF00FFFF, 0xFF0000FF,
			0xFFFF00FF, 0xFFFF0000 };

	private final Paint mRingPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private final Paint mCenterPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private OnColorChangedListener mListener;
	private int mColor;
	private boolean mTrackingCenter;

	public ColorCircle(Context context, AttributeSet attrs) {
		super(context, attrs);
		mRingPaint.setStyle(Paint.Style.STROKE);
		// The gradient starts at 3 o'clock and turns clockwise, as onTouchEvent reads the angle.
		mRingPaint.setShader(new SweepGradient(0, 0, HUES, null));
	}

	public void setOnColorChangedListener(OnColorChangedListener listener) {
		mListener = listener;
	}

	public void setColor(int color) {
		mColor = color;
		mCenterPaint.setColor(color);
		invalidate();
	}

	public int getColor() {
		return mColor;
	}

	private float radius() {
		return Math.min(getWidth(), getHeight()) / 2f;
	}

	@Override
	protected void onDraw(Canvas canvas) {
		float r = radius();
		canvas.translate(getWidth() / 2f, getHeight() / 2f);
		mRingPaint.setStrokeWidth(r * 0.3f);
		canvas.drawCircle(0, 0, r * 0.85f, mRingPaint);
		canvas.drawCircle(0, 0, r * 0.4f, mCenterPaint);
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		float dx = event.getX() - getWidth() / 2f;
		float dy = event.getY() - getHeight() / 2f;
		boolean inCenter = Math.hypot(dx, dy) <= radius() * 0.4f;
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			mTrackingCenter = inCenter;
			// fall through: a touch on the wheel reports its colour at once
		case MotionEvent.ACTION_MOVE:
			if (!mTrackingCenter) {
				float hue = (float) Math.toDegrees(Math.atan2(dy, dx));
				setColor(Color.HSVToColor(new float[] { hue < 0 ? hue + 360 : hue, 1, 1 }));
				if (mListener != null) {
					mListener.onColorChanged(this, mColor);
				}
			}
			break;
		case MotionEvent.ACTION_UP:
			if (mTrackingCenter && inCenter && mListener != null) {
				mListener.onColorPicked(this, mColor);
			}
			break;
		}
		return true;
	}
}
