package com.taobao.selvodor.uihelper;

import android.widget.AbsListView;

import java.util.Collections;
import java.util.Set;
import java.util.WeakHashMap;

/**
 * The list's scroll listener that tells the rows it knows the scroll state: a row handed to
 * initHolder is told at once, and every row again whenever the state changes, so rows bind their
 * images only while the list is idle.
 */
public class JKListViewScrollHelper implements AbsListView.OnScrollListener {

    private final Set<IJKListViewHolder> mHolders =
            Collections.newSetFromMap(new WeakHashMap<IJKListViewHolder, Boolean>());
    private int mState = SCROLL_STATE_IDLE;

    public void initHolder(IJKListViewHolder holder) {
        mHolders.add(holder);
        tell(holder);
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        mState = scrollState;
        for (IJKListViewHolder holder : mHolders.toArray(new IJKListViewHolder[0])) {
            tell(holder);
        }
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
    }

    private void tell(IJKListViewHolder holder) {
        if (mState == SCROLL_STATE_IDLE) {
            holder.idle();
        } else if (mState == SCROLL_STATE_FLING) {
            holder.fling();
        } else {
            holder.scroll();
        }
    }
}
