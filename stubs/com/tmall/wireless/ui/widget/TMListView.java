/*
 * Stand-in for the outside UI library's TMListView (com.tmall.wireless.ui): a ListView with a
 * load-more footer. When more is expected (loadMoreOnSuccessWithMore) and the list, laid out with
 * the rows the caller has added since, is scrolled to its end, it calls loadMoreListener.onLoadMore()
 * once and shows "loading" until the caller reports the page's outcome; a failed page is retried by
 * tapping the footer.
 */
package com.tmall.wireless.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ListView;
import android.widget.TextView;

import com.taobao.selvodor.fd.R;

public class TMListView extends ListView {

    public interface loadMoreListener {
        void onLoadMore();
    }

    private static final int STATE_IDLE = 0;
    private static final int STATE_MORE = 1;
    private static final int STATE_LOADING = 2;
    private static final int STATE_FAIL = 3;
    private static final int STATE_FINISH = 4;
    /** Rows before the end at which the next page is asked for, unless pre-loading is disabled. */
    private static final int PRELOAD_ROWS = 3;

    private loadMoreListener mLoadMoreListener;
    private TextView mFooter;
    private int mState = STATE_IDLE;
    private boolean mPreLoad = true;
    private OnScrollListener mOuterScrollListener;

    public TMListView(Context context) {
        this(context, null);
    }

    public TMListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        super.setOnScrollListener(new OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                if (mOuterScrollListener != null) {
                    mOuterScrollListener.onScrollStateChanged(view, scrollState);
                }
            }

            @Override
            public void onScroll(AbsListView view, int first, int visible, int total) {
                checkLoadMore(first, visible, total);
                if (mOuterScrollListener != null) {
                    mOuterScrollListener.onScroll(view, first, visible, total);
                }
            }
        });
    }

    @Override
    public void setOnScrollListener(OnScrollListener l) {
        mOuterScrollListener = l;
    }

    public void enableAutoLoadMore(Context context, loadMoreListener listener) {
        mLoadMoreListener = listener;
        if (mFooter == null) {
            mFooter = new TextView(context);
            mFooter.setGravity(Gravity.CENTER);
            int pad = (int) (12 * context.getResources().getDisplayMetrics().density);
            mFooter.setPadding(pad, pad, pad, pad);
            mFooter.setTextColor(context.getResources().getColor(R.color.ui_load_more_text));
            mFooter.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mState == STATE_FAIL) {
                        startLoadMore();
                    }
                }
            });
            addFooterView(mFooter, null, false);
        }
        showState(mState);
    }

    public void disablePreLoadOnScroll(boolean disable) {
        mPreLoad = !disable;
    }

    /**
     * The page arrived and another one is expected. The callers add the page's rows after this
     * call, so the end is checked in the scroll callback of the next layout, with the new counts.
     */
    public void loadMoreOnSuccessWithMore() {
        showState(STATE_MORE);
        requestLayout();
    }

    /** No further page: load-more stops. */
    public void loadMoreOnFinish() {
        loadMoreOnFinish(false);
    }

    /** No further page: load-more stops; showEnd keeps a "no more" line at the list's end. */
    public void loadMoreOnFinish(boolean showEnd) {
        showState(showEnd ? STATE_FINISH : STATE_IDLE);
    }

    /** The requested page failed: the footer offers a retry. */
    public void loadMoreOnFail() {
        if (mState == STATE_LOADING) {
            showState(STATE_FAIL);
        }
    }

    private void checkLoadMore(int first, int visible, int total) {
        if (mState != STATE_MORE || mLoadMoreListener == null || visible == 0) {
            return;
        }
        int margin = mPreLoad ? PRELOAD_ROWS : 0;
        if (first + visible + margin >= total) {
            startLoadMore();
        }
    }

    private void startLoadMore() {
        showState(STATE_LOADING);
        mLoadMoreListener.onLoadMore();
    }

    private void showState(int state) {
        mState = state;
        if (mFooter == null) {
            return;
        }
        switch (state) {
            case STATE_MORE:
            case STATE_LOADING:
                mFooter.setText(R.string.ui_load_more_loading);
                break;
            case STATE_FAIL:
                mFooter.setText(R.string.ui_load_more_fail);
                break;
            case STATE_FINISH:
                mFooter.setText(R.string.ui_load_more_finish);
                break;
            default:
                break;
        }
        mFooter.setVisibility(state == STATE_IDLE ? GONE : VISIBLE);
    }
}
