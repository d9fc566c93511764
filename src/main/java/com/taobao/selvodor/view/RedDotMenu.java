/*
 * A centred, white 16sp text menu with 12dp side padding. After showDot it paints a red circle of
 * 4dp radius at its top right, and it keeps doing so until hidDot.
 */
package com.taobao.selvodor.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.TextView;

/** An action-bar text menu that can show a red dot at its top right corner. */
public class RedDotMenu extends TextView {
    private final Paint mDotPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private boolean mDotShown;

    public RedDotMenu(Context context) {
        super(context);
        setGravity(Gravity.CENTER);
        int pad = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12, getResources().getDisplayMetrics());
        setPadding(pad, 0, pad, 0);
        setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        setTextColor(Color.WHITE);
        mDotPaint.setColor(Color.parseColor("#f3304b"));
    }

    public void showDot() {
        mDotShown = true;
        invalidate();
    }

    public void hidDot() {
        mDotShown = false;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Drawing after super puts the dot over the text.
        super.onDraw(canvas);
        if (mDotShown) {
            float r = getResources().getDisplayMetrics().density * 4;
            // The centre sits halfway into the right padding and two radii below the top padding.
            // At density 2 and a width of 100px, r is 8 and the padding is 24, so the centre is at
            // (88, 16).
            canvas.drawCircle(getWidth() - getPaddingRight() / 2f, getPaddingTop() + r * 2, r, mDotPaint);
        }
    }
}
