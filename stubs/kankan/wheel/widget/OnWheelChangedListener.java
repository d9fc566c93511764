/*
 * Stand-in for the outside wheel-picker library (kankan.wheel.widget; no package with this form is
 * served): told when a wheel's current item changes.
 */
package kankan.wheel.widget;

public interface OnWheelChangedListener {
    void onChanged(WheelView wheel, int oldValue, int newValue);
}
