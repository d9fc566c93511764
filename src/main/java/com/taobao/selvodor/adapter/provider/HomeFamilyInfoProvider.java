/*
 * Supplies the list row for family information: it inflates the row layout when no view is handed
 * in, creates one HomeFamilyInfoImpl on first use and reuses it for every later row, and leaves
 * the binding to it. onResume and onDestroy are forwarded to that instance once it exists, and
 * onPause does nothing.
 */
package com.taobao.selvodor.adapter.provider;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import com.taobao.selvodor.fd.relatives.R;
import com.taobao.selvodor.impl.HomeFamilyInfoImpl;
import com.taobao.selvodor.viewholder.FiViewHolder;

public class HomeFamilyInfoProvider implements IViewProvider,LifeCycleListener {

    private HomeFamilyInfoImpl mFiImpl;

    @Override
    public View getItemView(Context context, View convertView, LayoutInflater inflater, Object data, int position) {
        boolean recycle = false;
        FiViewHolder viewHolder = null;

        if (convertView == null) {
            convertView = inflater.inflate(R.layout.selvodor_family_info_layout, null, false);
            // recycle is true only when the view was inflated just now, and false when an existing
            // convertView is being reused.
            recycle = true;
        }

        // Built with the context and inflater of the first call only, and kept for the provider's
        // lifetime.
        if (mFiImpl == null)
            mFiImpl = new HomeFamilyInfoImpl(context, inflater);

        mFiImpl.bindObject(convertView, viewHolder, data, recycle);
        return convertView;
    }

    @Override
    public void onDestroy() {
        if (mFiImpl != null) {
            mFiImpl.onDestroy();
        }
    }

    @Override
    public void onPause() {


    }

    @Override
    public void onResume() {
        if (mFiImpl != null) {
            mFiImpl.onResume();
        }
    }
}
