package com.taobao.selvodor.adapter.provider;

/**
 * An item of a {@link com.taobao.selvodor.adapter.ProviderAdapter}, naming the provider of its row.
 */
public interface IItemBean {
    Class<? extends IViewProvider> getViewProviderClass();
}
