/*
 * Holds the views of a medicine-management child row, on top of the shared views found by the base
 * constructor. The row has a not-active block and an active block. Its active text is split into
 * text before a value, the value and text after it, so the value can be set on its own.
 */
package com.taobao.selvodor.viewholder;

import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.taobao.selvodor.fd.relatives.R;

public class ChildMedManagerViewHolder extends BaseChildViewHolder {

    public LinearLayout noActiveLayout;
    public LinearLayout activeLayout;

    public TextView activeContentPre;
    public TextView activeContentValue;
    public TextView activeContentPost;

    public ChildMedManagerViewHolder(ViewGroup container) {
        super(container);
        noActiveLayout = (LinearLayout)container.findViewById(R.id.medmanage_noactive_container);
        activeLayout = (LinearLayout)container.findViewById(R.id.medmanage_active_container);
        activeContentPre = (TextView)container.findViewById(R.id.medmanage_content_pre);
        activeContentValue = (TextView)container.findViewById(R.id.medmanage_content_value);
        activeContentPost = (TextView)container.findViewById(R.id.medmanage_content_post);

    }
}
