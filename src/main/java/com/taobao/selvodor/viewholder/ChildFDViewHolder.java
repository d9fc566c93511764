/*
 * Holds the views of a child row that has three blocks, one for no active entries, one for a
 * single entry and one for several. The base constructor first finds the shared row views. The
 * single-entry block shows a name and a title. The multi-entry text is split into text before the
 * count, the count and text after it, so the count can be set on its own. Each lookup returns null
 * if its id is missing from the inflated layout.
 */
package com.taobao.selvodor.viewholder;

import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.taobao.selvodor.fd.relatives.R;

public class ChildFDViewHolder extends BaseChildViewHolder {

    public LinearLayout noActiveLayout;
    public LinearLayout activeOneLayout;
    public LinearLayout activeMultiLayout;

    public TextView noActiveMessage;
    /**
     * Separator view, looked up by the fd_coma id.
     */
    public TextView comaTextView;

    public TextView oneLayoutDocName;
    public TextView oneLayoutDocType;
    public TextView multiLayoutPreText;
    public TextView multiLayoutCount;
    public TextView multiLayoutPostText;

    public ChildFDViewHolder(ViewGroup container) {
        super(container);
        noActiveLayout = (LinearLayout)container.findViewById(R.id.no_active_container);
        activeOneLayout = (LinearLayout)container.findViewById(R.id.one_doc_container);
        activeMultiLayout = (LinearLayout)container.findViewById(R.id.multi_doc_container);

        noActiveMessage = (TextView) container.findViewById(R.id.noactive_desc1);
        comaTextView = (TextView) container.findViewById(R.id.fd_coma);

        oneLayoutDocName = (TextView)container.findViewById(R.id.fd_name);
        // The field is named for a doc type but is bound to the fd_title view.
        oneLayoutDocType=(TextView)container.findViewById(R.id.fd_title);

        multiLayoutPreText = (TextView)container.findViewById(R.id.multi_doc_content_pre);
        multiLayoutCount = (TextView)container.findViewById(R.id.multi_doc_content_count);
        multiLayoutPostText = (TextView)container.findViewById(R.id.multi_doc_content_post);

    }
}
