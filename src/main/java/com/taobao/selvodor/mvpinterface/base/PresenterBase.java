/*
 * A presenter's single cleanup call, for whoever owns it.
 */
package com.taobao.selvodor.mvpinterface.base;

public interface PresenterBase {
    void onDestroy();
}
