package com.tormeria.paintplus;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.view.MotionEvent;
import android.view.View;

import com.tormeria.paintplus.extra.Share;

import java.util.ArrayList;
import java.util.Random;

/**
 * The canvas. Touches act by DrawingActivity.ShapeObject_to_be_created: they draw or erase strokes,
 * or move the text or the newest emoticon. onDraw paints everything itself, background first, so
 * DrawingActivity can also render it off screen to save it or set it as wallpaper.
 */
public class DrawView extends View {

	/**
	 * The brush that BrushSize and DrawingActivity set the mask filter and cap on. Each stroke
	 * takes a copy of it, so later changes leave earlier strokes as they were drawn.
	 */
	public static Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.DITHER_FLAG);
	static {
		mPaint.setStyle(Paint.Style.STROKE);
		mPaint.setStrokeJoin(Paint.Join.ROUND);
		mPaint.setStrokeCap(Paint.Cap.ROUND);
	}

	public Bitmap bit_g; // gallery picture, drawn while DrawingActivity.Gallery_on
	public Bitmap bit_f; // frame, drawn over everything while DrawingActivity.frameOn

	private static class Stroke {
		final Path path = new Path();
		Paint paint;
	}

	private final ArrayList<Stroke> strokes = new ArrayList<Stroke>();
	private final ArrayList<Stroke> undone = new ArrayList<Stroke>();
	private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private final Random random = new Random();
	private float mX, mY;

	public DrawView(Context context) {
		super(context);
	}

	@Override
	protected void onDraw(Canvas canvas) {
		canvas.drawColor(Share.cColor);
		if (DrawingActivity.Gallery_on && bit_g != null) {
			canvas.drawBitmap(bit_g, 0, 0, null);
		}
		// Strokes go on a layer of their own, so eraser strokes clear paint down to the background.
		int layer = canvas.saveLayer(null, null);
		for (Stroke s : strokes) {
			canvas.drawPath(s.path, s.paint);
		}
		canvas.restoreToCount(layer);
		for (int i = 0; i < DrawingActivity.bitmapEmoticons.size(); i++) {
			canvas.drawBitmap(DrawingActivity.bitmapEmoticons.get(i), DrawingActivity.bitmapEmoticonsX.get(i),
					DrawingActivity.bitmapEmoticonsY.get(i), null);
		}
		if (DrawingActivity.myText) {
			textPaint.setTypeface(DrawingActivity.font);
			textPaint.setColor(Share.tColor);
			textPaint.setTextSize(Share.size);
			canvas.save();
			canvas.rotate(Share.degree, Share.xCor, Share.yCor);
			canvas.drawText(Share.myText, Share.xCor, Share.yCor, textPaint);
			canvas.restore();
		}
		if (DrawingActivity.frameOn && bit_f != null) {
			canvas.drawBitmap(bit_f, 0, 0, null);
		}
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		int x = (int) event.getX();
		int y = (int) event.getY();
		switch (DrawingActivity.ShapeObject_to_be_created) {
		case DrawingActivity.ShapeText:
			Share.xCor = x;
			Share.yCor = y;
			break;
		case DrawingActivity.ShapeEmotion:
			int last = DrawingActivity.bitmapEmoticons.size() - 1;
			if (last >= 0) {
				DrawingActivity.bitmapEmoticonsX.set(last, x);
				DrawingActivity.bitmapEmoticonsY.set(last, y);
			}
			Share.xCorE = x;
			Share.yCorE = y;
			break;
		default:
			onStrokeTouch(event.getAction(), event.getX(), event.getY());
		}
		invalidate();
		return true;
	}

	private void onStrokeTouch(int action, float x, float y) {
		if (action == MotionEvent.ACTION_DOWN) {
			Stroke s = new Stroke();
			s.paint = new Paint(mPaint);
			if (DrawingActivity.ShapeObject_to_be_created == DrawingActivity.ShapeErase) {
				s.paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
				s.paint.setMaskFilter(null);
				s.paint.setStrokeWidth(Share.fingerStroke_eraser);
			} else {
				s.paint.setColor(Share.random_color
						? Color.rgb(random.nextInt(256), random.nextInt(256), random.nextInt(256)) : Share.dColor);
				s.paint.setStrokeWidth(Share.fingerStroke);
			}
			s.path.moveTo(x, y);
			strokes.add(s);
			undone.clear();
		} else if (strokes.isEmpty()) {
			return;
		} else if (action == MotionEvent.ACTION_MOVE) {
			strokes.get(strokes.size() - 1).path.quadTo(mX, mY, (x + mX) / 2, (y + mY) / 2);
		} else if (action == MotionEvent.ACTION_UP) {
			strokes.get(strokes.size() - 1).path.lineTo(x, y);
		}
		mX = x;
		mY = y;
	}

	public void onClickUndo() {
		if (!strokes.isEmpty()) {
			undone.add(strokes.remove(strokes.size() - 1));
			invalidate();
		}
	}

	public void onClickRedo() {
		if (!undone.isEmpty()) {
			strokes.add(undone.remove(undone.size() - 1));
			invalidate();
		}
	}

	/**
	 * Empties the canvas: strokes, emoticons, text, frame and gallery picture.
	 */
	public void clearScreen() {
		strokes.clear();
		undone.clear();
		DrawingActivity.bitmapEmoticons.clear();
		DrawingActivity.bitmapEmoticonsX.clear();
		DrawingActivity.bitmapEmoticonsY.clear();
		DrawingActivity.myText = false;
		DrawingActivity.frameOn = false;
		DrawingActivity.Gallery_on = false;
		invalidate();
	}
}
