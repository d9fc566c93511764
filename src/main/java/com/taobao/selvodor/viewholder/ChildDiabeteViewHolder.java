/*
 * Holds the views of a diabetes child row, on top of the shared views found by the base
 * constructor. The row has three blocks, for the active, not-active and active-extra states. The
 * caller picks which block to show, and fills the message, date, time, degree and conclusion
 * fields. Every lookup returns null if its id is absent from the inflated layout.
 */
package com.taobao.selvodor.viewholder;

import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.taobao.selvodor.fd.relatives.R;

public class ChildDiabeteViewHolder extends BaseChildViewHolder{

    public LinearLayout activeLayout;
    public LinearLayout noActiveLayout;
    public LinearLayout activeExtraLayout;

    public TextView activeExtraMessage;
    public TextView message;

    public TextView date;
    public TextView time;
    public TextView degree;
    public TextView conclude;

    public ChildDiabeteViewHolder(ViewGroup container) {
        super(container);

        activeExtraLayout = (LinearLayout)container.findViewById(R.id.active_extra_container);
        activeExtraMessage = (TextView) container.findViewById(R.id.active_extra_message);
        // The not-active and active blocks both sit in this row, so the caller must set their
        // visibility to show one state.
        noActiveLayout = (LinearLayout)container.findViewById(R.id.no_active_container);
        activeLayout = (LinearLayout)container.findViewById(R.id.active_container);

        // Message shown inside the not-active block, judging by its view id.
        message = (TextView) container.findViewById(R.id.noactive_message);
        date = (TextView) container.findViewById(R.id.diabete_date);
        time = (TextView) container.findViewById(R.id.diabete_time);
        degree = (TextView) container.findViewById(R.id.diabete_degree);
        conclude = (TextView) container.findViewById(R.id.diabete_conclude);

    }
}
