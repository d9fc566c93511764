package com.taobao.selvodor.adapter.provider;

/**
 * A provider that follows its host page's lifecycle.
 */
public interface LifeCycleListener {
    void onResume();

    void onPause();

    void onDestroy();
}
