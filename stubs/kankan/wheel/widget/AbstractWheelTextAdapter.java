/*
 * Stand-in for the outside wheel-picker library (kankan.wheel.widget): the texts a WheelView shows.
 */
package kankan.wheel.widget;

import android.content.Context;

public abstract class AbstractWheelTextAdapter {
    protected final Context context;

    protected AbstractWheelTextAdapter(Context context) {
        this.context = context;
    }

    public abstract int getItemsCount();

    public abstract CharSequence getItemText(int index);
}
