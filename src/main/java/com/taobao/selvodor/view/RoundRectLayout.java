/*
 * A RelativeLayout that paints a filled rounded rectangle, inset by its padding, behind its
 * children. init sets the paint to opaque green with an 8dp corner radius. onDraw fills the
 * rectangle on every pass, before the children are drawn.
 */
package com.taobao.selvodor.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.widget.RelativeLayout;

public class RoundRectLayout extends RelativeLayout {

    private final int DEFAULT_ROUND_CORNOR_RADIUS_DP = 8;
    private Context context;
    private Paint roundRectPaint;
    private RectF roundRect;
    private int roundRectColor = 0xFF00FF00;
    private int rountCornerRadiusPx;
    private float density;
    private DisplayMetrics metrics;

    public RoundRectLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;
        init();
    }

    public RoundRectLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
        this.context = context;
    }

    public RoundRectLayout(Context context) {
        this(context, null, 0);
        this.context = context;
    }

    private void init() {
        // ViewGroups skip onDraw by default; clearing this flag makes the layout paint its
        // rectangle.
        this.setWillNotDraw(false);
        density = context.getResources().getDisplayMetrics().density;
        roundRectPaint = new Paint();
        roundRectPaint.setColor(roundRectColor);
        roundRectPaint.setStyle(Paint.Style.FILL);
        roundRect = new RectF();
        // E.g. density 3 gives a 24px radius.
        rountCornerRadiusPx = (int) (DEFAULT_ROUND_CORNOR_RADIUS_DP * density);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    public void onDraw(Canvas canvas) {
        // Drawing before super, and before the children are dispatched, keeps the rectangle
        // underneath them.
        drawRoundRect(canvas);
        super.onDraw(canvas);
    }

    private void drawRoundRect(Canvas canvas) {
        // The canvas uses this view's local coordinates
        roundRect.left = this.getPaddingLeft();
        roundRect.top = this.getPaddingTop();
        // Width and height are read at draw time, so the rectangle follows every resize.
        roundRect.right = this.getWidth() - this.getPaddingRight();
        roundRect.bottom = this.getHeight() - this.getPaddingBottom();
        canvas.drawRoundRect(roundRect, rountCornerRadiusPx, rountCornerRadiusPx, roundRectPaint);
    }
}
