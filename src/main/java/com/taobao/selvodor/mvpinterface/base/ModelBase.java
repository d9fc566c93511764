/*
 * A model's one cleanup call, for its owner at teardown.
 */
package com.taobao.selvodor.mvpinterface.base;

public interface ModelBase {
    void onDestroy();
}
