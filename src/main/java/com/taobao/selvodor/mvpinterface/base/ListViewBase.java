package com.taobao.selvodor.mvpinterface.base;

/**
 * A page showing a list whose adapter the presenter makes.
 */
public interface ListViewBase<A> extends ViewBase {
    void setAdapter(A adapter);
}
