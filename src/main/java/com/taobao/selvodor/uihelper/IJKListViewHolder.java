package com.taobao.selvodor.uihelper;

/**
 * A list row told the list's scroll state by {@link JKListViewScrollHelper}: heavy binding
 * (images, icons) waits for idle().
 */
public interface IJKListViewHolder {
    void idle();

    void scroll();

    void fling();
}
