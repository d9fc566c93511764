/*
 * Stand-in for the outside address library (com.tmall.wireless.address): the screen an
 * AddressEditPresenter edits an address for.
 */
package com.tmall.wireless.address.core;

import android.content.Context;

import com.tmall.wireless.address.bean.AddressInfo;

public interface AddressEditView {
    AddressInfo editingAddress();

    boolean alive();

    void onBackPressed();

    Context context();

    void loading(String message);

    void dismissLoading();

    void toast(String message);

    void notifyEvent(int event, Object param, Object result);

    void finishEdit(AddressInfo address);
}
