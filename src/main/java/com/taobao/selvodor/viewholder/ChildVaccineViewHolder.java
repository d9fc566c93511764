/*
 * Looks up the vaccine item's views in the given container, on top of the shared icon, title,
 * button and line views the base constructor binds; callers then set text and visibility on these
 * public fields directly.
 */
package com.taobao.selvodor.viewholder;

import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.taobao.selvodor.fd.relatives.R;

/**
 * Vaccine child item. Callers switch between the active and no-active layouts.
 */
public class ChildVaccineViewHolder extends BaseChildViewHolder {

    public LinearLayout noActiveLayout;
    public LinearLayout activeLayout;

    public TextView contentPre;
    /**
     * Filled from the view with id vaccine_content_value.
     */
    public TextView contentDate;

    public ChildVaccineViewHolder(ViewGroup container) {
        // The base lookups run first, so the icon that idle draws is already bound once this
        // constructor returns.
        super(container);
        noActiveLayout = (LinearLayout)container.findViewById(R.id.vaccine_noactive_container);
        activeLayout = (LinearLayout)container.findViewById(R.id.vaccine_active_container);
        contentPre= (TextView) container.findViewById(R.id.vaccine_content_pre);
        contentDate = (TextView) container.findViewById(R.id.vaccine_content_value);
    }
}
