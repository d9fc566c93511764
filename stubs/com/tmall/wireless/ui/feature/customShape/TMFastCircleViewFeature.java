/*
 * Stand-in for the outside UI library's circle feature (com.tmall.wireless.ui): an image view that
 * carries it draws its content clipped to the largest centred circle.
 */
package com.tmall.wireless.ui.feature.customShape;

import android.graphics.Canvas;
import android.graphics.Path;

public class TMFastCircleViewFeature {
    private final Path mPath = new Path();

    /** Clips the canvas of a view of the given size to its centred circle. */
    public void clip(Canvas canvas, int width, int height) {
        mPath.reset();
        mPath.addCircle(width / 2f, height / 2f, Math.min(width, height) / 2f, Path.Direction.CW);
        canvas.clipPath(mPath);
    }
}
