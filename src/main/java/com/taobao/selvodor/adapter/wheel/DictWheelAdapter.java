/*
 * Feeds a wheel widget from a list of ChildModel entries. The item count is the list size, and
 * each item's text is that entry's name.
 */
package com.taobao.selvodor.adapter.wheel;

import android.content.Context;

import com.taobao.selvodor.model.ChildModel;

import java.util.List;

import kankan.wheel.widget.AbstractWheelTextAdapter;

@SuppressWarnings("rawtypes")
public class DictWheelAdapter<T> extends AbstractWheelTextAdapter {

    public List<ChildModel> childModelList;

    public DictWheelAdapter(Context context, List<ChildModel> childModels) {
        super(context);
        this.childModelList = childModels;
    }

    @Override
    public CharSequence getItemText(int index) {
        // Indexes outside 0..size-1 return null instead of throwing. For example, with 3 entries,
        // index 3 gives null.
        if (index >= 0 && index < childModelList.size()) {
            ChildModel childModel = childModelList.get(index);
            CharSequence text = childModel.getName().toString();
            return text != null ? text : null;
        }
        return null;
    }

    @Override
    public int getItemsCount() {
        return childModelList.size();
    }
}
