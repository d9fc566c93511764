package com.taobao.selvodor.model;

import com.taobao.selvodor.adapter.provider.IItemBean;
import com.taobao.selvodor.adapter.provider.IViewProvider;
import com.taobao.selvodor.adapter.provider.impl.UnfoldOrPackUpProvider;

/** The "more/less" row of a day in the measurement log: type 1 expands, 2 collapses. */
public class MoreModel implements IItemBean {
    private int type;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    @Override
    public Class<? extends IViewProvider> getViewProviderClass() {
        return UnfoldOrPackUpProvider.class;
    }
}
