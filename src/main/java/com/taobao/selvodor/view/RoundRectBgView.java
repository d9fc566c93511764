/*
 * Draws a filled rounded rectangle, inset by the padding, as the whole content of a plain View.
 * The color starts as opaque green and is changed by setBgColor, which also repaints. The corner
 * radius is fixed at 6dp, converted to pixels in init.
 */
package com.taobao.selvodor.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

public class RoundRectBgView extends View {

	private Paint roundRectPaint;
	private RectF roundRect;
	private int roundCornerRadiusPx;
	private final int DEFAULT_ROUND_CORNOR_RADIUS_DP = 6;
	private Context context;
	private float density;
	private int roundRectColor = 0xFF00FF00;

	public RoundRectBgView(Context context, AttributeSet attrs, int defStyle) {
		// The other constructors chain here, so context is set before init reads density from it.
		super(context, attrs, defStyle);
		this.context = context;
		init();
	}

	public RoundRectBgView(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
		this.context = context;
	}

	public RoundRectBgView(Context context) {
		this(context, null, 0);
		this.context = context;
	}

	private void init() {
		density = context.getResources().getDisplayMetrics().density;
		roundRectPaint = new Paint();
		roundRectPaint.setColor(roundRectColor);
		roundRectPaint.setStyle(Paint.Style.FILL);
		roundRect = new RectF();
		// E.g. density 2 gives a 12px radius.
		roundCornerRadiusPx = (int) (DEFAULT_ROUND_CORNOR_RADIUS_DP * density);
	}

	public void setBgColor(int color) {
		this.setWillNotDraw(false);
		roundRectColor = color;
		roundRectPaint.setColor(roundRectColor);
		invalidate();
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		// Keeps the size the superclass measured.
		int width = this.getMeasuredWidth();
		int height = this.getMeasuredHeight();
		this.setMeasuredDimension(width, height);
	}

	@Override
	public void onDraw(Canvas canvas) {
		drawRoundRect(canvas);
	}

	private void drawRoundRect(Canvas canvas) {
		// With width 100, height 40 and padding 10 on every side, the rectangle spans 10 to 90
		// across and 10 to 30 down.
		roundRect.left = this.getPaddingLeft();
		roundRect.top = this.getPaddingTop();
		roundRect.right = this.getWidth() - this.getPaddingRight();
		roundRect.bottom = this.getHeight() - this.getPaddingBottom();
		canvas.drawRoundRect(roundRect, roundCornerRadiusPx, roundCornerRadiusPx, roundRectPaint);
	}
}
