/*
 * Shows itself and spins about its centre at a steady speed for a whole number of turns;
 * stopAnimation ends the spin and hides it again.
 */
package com.taobao.selvodor.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;

/** An image that turns round while something loads. */
public class RotateImageView extends ImageView {
    private static final int FRAMES_PER_SECOND = 24;

    public RotateImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Turns once every framesPerTurn frames, for about durationMillis. */
    public void startAnimation(int framesPerTurn, long durationMillis) {
        // Time for one turn in milliseconds, counted at 24 frames per second. framesPerTurn must
        // be positive: 0 gives a period of 0, and the division below then throws.
        long period = framesPerTurn * 1000L / FRAMES_PER_SECOND;
        RotateAnimation rotation = new RotateAnimation(0, 360, Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f);
        rotation.setDuration(period);
        rotation.setInterpolator(new LinearInterpolator());
        // Repeats come on top of the first run. For example, 12 frames per turn (500 ms) over 3000
        // ms gives 6 repeats and 3500 ms of turning.
        rotation.setRepeatCount((int) Math.min(Integer.MAX_VALUE, durationMillis / period));
        setVisibility(VISIBLE);
        startAnimation(rotation);
    }

    public void stopAnimation() {
        clearAnimation();
        setVisibility(GONE);
    }
}
