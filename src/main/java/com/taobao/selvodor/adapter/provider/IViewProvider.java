package com.taobao.selvodor.adapter.provider;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

/**
 * Makes the row of one kind of item for a {@link com.taobao.selvodor.adapter.ProviderAdapter}.
 */
public interface IViewProvider {
    View getItemView(Context context, View convertView, LayoutInflater inflater, Object data, int position);
}
