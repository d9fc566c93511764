/*
 * Hands each row to a view provider named by its item. Each provider class is created once by
 * reflection and that one instance draws all rows of its class. View types follow the order of the
 * provider list passed in, so a recycled row returns only to a provider of the same class. Items
 * naming a provider outside that list still draw, but their rows are not recycled.
 */
package com.taobao.selvodor.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.taobao.selvodor.adapter.provider.IItemBean;
import com.taobao.selvodor.adapter.provider.IViewProvider;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * A list adapter whose rows are made by providers: each item names its provider class, one
 * provider instance per class is made (no-arg constructor), and each provider class of the list
 * given at construction is one view type. The item list is kept as given, so changes to it show
 * after notifyDataSetChanged.
 */
public class ProviderAdapter extends BaseAdapter {

    private final Context mContext;
    private final LayoutInflater mInflater;
    private final List<Class<? extends IViewProvider>> mProviderClasses;
    /**
     * Filled on first use, one provider per class, shared by every row of that class.
     */
    private final Map<Class<? extends IViewProvider>, IViewProvider> mProviders =
            new HashMap<Class<? extends IViewProvider>, IViewProvider>();
    private List<? extends IItemBean> mItems;

    public ProviderAdapter(Context context, List<Class<? extends IViewProvider>> providers) {
        // Starts with an empty item list.
        this(context, providers, new ArrayList<IItemBean>());
    }

    public ProviderAdapter(Context context, List<Class<? extends IViewProvider>> providers, List<? extends IItemBean> items) {
        mContext = context;
        mInflater = LayoutInflater.from(context);
        mProviderClasses = providers;
        mItems = items != null ? items : new ArrayList<IItemBean>();
    }

    public void setItemBeanList(List<? extends IItemBean> items) {
        // Swaps the list reference without notifying the list view; a null list becomes an empty
        // one.
        mItems = items != null ? items : new ArrayList<IItemBean>();
    }

    public List<? extends IItemBean> getItemBeanList() {
        return mItems;
    }

    public IViewProvider getProvider(Class<? extends IViewProvider> providerClass) {
        IViewProvider provider = mProviders.get(providerClass);
        if (provider == null) {
            try {
                // Needs an accessible no-argument constructor; a failure comes out as an
                // IllegalStateException naming the class.
                provider = providerClass.newInstance();
            } catch (InstantiationException | IllegalAccessException e) {
                throw new IllegalStateException("cannot make " + providerClass.getName(), e);
            }
            mProviders.put(providerClass, provider);
        }
        return provider;
    }

    @Override
    public int getCount() {
        return mItems.size();
    }

    @Override
    public IItemBean getItem(int position) {
        return mItems.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getViewTypeCount() {
        // The list view needs at least one view type, even when the provider list is empty.
        return Math.max(1, mProviderClasses.size());
    }

    @Override
    public int getItemViewType(int position) {
        // The provider's index in the given list is the view type: with providers A and B, an item
        // naming B gets type 1.
        int type = mProviderClasses.indexOf(getItem(position).getViewProviderClass());
        // A provider missing from the list gets IGNORE_ITEM_VIEW_TYPE, so its rows are not handed
        // back for reuse.
        return type >= 0 ? type : IGNORE_ITEM_VIEW_TYPE;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        IItemBean item = getItem(position);
        return getProvider(item.getViewProviderClass()).getItemView(mContext, convertView, mInflater, item, position);
    }
}
