/*
 * Draws a tick scale that scrolls under a fixed centre mark and holds the value as an integer step
 * count, mPosition, from 0 to 333. Touch input and direct calls both end in setCurrentValue. It
 * rounds and clamps the step, and only when the result differs from the current step does it
 * redraw and report getCurrentValue to the listener. getCurrentValue turns steps back into mmol/L.
 */
package com.taobao.selvodor.view.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * A horizontal ruler for a blood-sugar value from 0 to 33.3 mmol/L in steps of 0.1. The position is
 * counted in steps (70 is 7.0 mmol/L); the current value sits under the centre mark. Dragging
 * moves the scale; setCurrentValue(position) moves it to a step; every change is reported.
 */
public class RulerView extends View {

    public interface OnScaleListener {
        void onScaleChanged(float scale);
    }

    private static final float STEP = 0.1f;
    private final float mStartValue = 0f;
    private final float mEndValue = 33.3f;
    private final Paint mLine = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mMark = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mText = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int mPosition;
    private float mDownX;
    private int mDownPosition;
    private OnScaleListener mListener;

    public RulerView(Context context) {
        this(context, null);
    }

    public RulerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float d = getResources().getDisplayMetrics().density;
        mLine.setColor(Color.parseColor("#999999"));
        mLine.setStrokeWidth(d);
        mMark.setColor(Color.parseColor("#00b4a4"));
        mMark.setStrokeWidth(3 * d);
        mText.setColor(Color.parseColor("#666666"));
        mText.setTextSize(12 * d);
        mText.setTextAlign(Paint.Align.CENTER);
    }

    private float gap() {
        return 8 * getResources().getDisplayMetrics().density;
    }

    public float getStartValue() {
        return mStartValue;
    }

    public float getEndValue() {
        return mEndValue;
    }

    /** The current position, in steps of 0.1. */
    public int getPosition() {
        return mPosition;
    }

    /** The value under the centre mark, in mmol/L. */
    public float getCurrentValue() {
        // Rounds to one decimal after the float multiply, so step 67 reports 6.7f rather than a
        // nearby float.
        return Math.round(mPosition * STEP * 10) / 10f;
    }

    public void setCurrentValueImediately(int position) {
        setCurrentValue(position);
    }

    /** Moves the scale to a position (in steps), within the ruler's range. */
    public void setCurrentValue(float position) {
        // The range bounds become steps 0 and 333: a position of 400.2 rounds to 400 and clamps to
        // 333, and -3 clamps to 0.
        int p = Math.max(Math.round(mStartValue / STEP), Math.min(Math.round(mEndValue / STEP), Math.round(position)));
        if (p != mPosition) {
            mPosition = p;
            invalidate();
            if (mListener != null) {
                mListener.onScaleChanged(getCurrentValue());
            }
        }
    }

    public void setOnScaleListener(OnScaleListener listener) {
        mListener = listener;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                mDownX = event.getX();
                mDownPosition = mPosition;
                // Stops the parent from taking over the horizontal drag.
                getParent().requestDisallowInterceptTouchEvent(true);
                return true;
            case MotionEvent.ACTION_MOVE:
            case MotionEvent.ACTION_UP:
                // Dragging right moves to lower values: with a 16 px gap (density 2), a drag 48 px
                // to the right from step 70 gives step 67. Each move is measured from the down
                // point and step, so rounding errors don't add up over many moves.
                setCurrentValue(mDownPosition - (event.getX() - mDownX) / gap());
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float centre = getWidth() / 2f, h = getHeight();
        // Only the ticks within half the width on either side of the centre, plus one more, are
        // drawn, and the loop below clips them to 0..333.
        int first = mPosition - (int) (centre / gap()) - 1, last = mPosition + (int) (centre / gap()) + 1;
        for (int p = Math.max(first, 0); p <= Math.min(last, Math.round(mEndValue / STEP)); p++) {
            float x = centre + (p - mPosition) * gap();
            // Every tenth step is a long tick labelled with its whole mmol/L value (step 70 shows
            // 7), every fifth is a medium tick, and the rest are short.
            float len = p % 10 == 0 ? h * 0.45f : p % 5 == 0 ? h * 0.3f : h * 0.2f;
            canvas.drawLine(x, 0, x, len, mLine);
            if (p % 10 == 0) {
                canvas.drawText(String.valueOf(p / 10), x, h * 0.45f + mText.getTextSize() * 1.2f, mText);
            }
        }
        canvas.drawLine(centre, 0, centre, h * 0.6f, mMark);
    }
}
