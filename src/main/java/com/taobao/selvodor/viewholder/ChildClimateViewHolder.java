/*
 * Holds the views of a climate child row. The base constructor finds the shared row views, then
 * this one finds a normal-content block and a climate sentence split into place, weather, degree
 * and conclusion, with two separator views. findViewById returns null for an id missing from the
 * layout, so the inflated row must contain every id looked up here.
 */
package com.taobao.selvodor.viewholder;

import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.taobao.selvodor.fd.relatives.R;

public class ChildClimateViewHolder extends BaseChildViewHolder{
    public TextView desc1;
    public LinearLayout normalContainer;

    //气候专用view
    public TextView place;
    public TextView weather;
    public TextView degree;
    public TextView conclude;
    /**
     * Separator shown after the place text, by its view id.
     */
    public TextView coma1;
    /**
     * Separator shown after the degree text, by its view id.
     */
    public TextView coma2;

    public ChildClimateViewHolder(ViewGroup container) {
        super(container);
        normalContainer = (LinearLayout)container.findViewById(R.id.normal_container);

        desc1 = (TextView) container.findViewById(R.id.desc1);

        place = (TextView) container.findViewById(R.id.climate_place);
        weather = (TextView)container.findViewById(R.id.climate_weather);
        degree = (TextView)container.findViewById(R.id.climate_degree);
        conclude = (TextView)container.findViewById(R.id.climate_conclude);
        coma1 = (TextView)container.findViewById(R.id.climate_place_after_coma);
        coma2 = (TextView)container.findViewById(R.id.climate_degree_after_coma);

    }
}
