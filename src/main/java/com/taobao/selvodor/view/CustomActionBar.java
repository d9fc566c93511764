/*
 * A horizontal row of action controls aligned to the end. setMenus either builds one clickable
 * text per menu item, reporting the item's id to the listener, or takes ready-made views. Each
 * call first removes whatever the previous call added. The Style enum pairs each style with a
 * colour resource.
 */
package com.taobao.selvodor.view;

import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.taobao.selvodor.fd.R;

/**
 * The right-hand part of a page's title bar: the page's own actions, as texts or as views, laid
 * into the support action bar as its custom view. The style gives the bar its colour.
 */
public class CustomActionBar extends LinearLayout {

    public enum Style {
        DEFAULT(R.color.common_action_bar), GREEN(R.color.common_action_bar_green);

        public final int colorRes;

        Style(int colorRes) {
            this.colorRes = colorRes;
        }
    }

    public interface OnMenuItemClickListener {
        void onMenuItemClick(int menuItemId);
    }

    private OnMenuItemClickListener mListener;

    public CustomActionBar(Context context) {
        super(context);
        setOrientation(HORIZONTAL);
        // END keeps the actions against the right edge in left-to-right layouts.
        setGravity(Gravity.CENTER_VERTICAL | Gravity.END);
    }

    public void setOnMenuItemClickListener(OnMenuItemClickListener listener) {
        mListener = listener;
    }

    public void setMenus(MenuItem[] items) {
        removeAllViews();
        if (items == null) {
            return;
        }
        // 12 dp of side padding in pixels; at density 2 it is 24 px on each side.
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12,
                getResources().getDisplayMetrics());
        for (final MenuItem item : items) {
            TextView text = new TextView(getContext());
            // The item's id also becomes the view's id, so findViewById on this bar reaches that
            // item's text.
            text.setId(item.getId());
            text.setText(item.getTitle());
            // A colour of 0 means the item sets none, and the shared action bar text colour is
            // used.
            text.setTextColor(item.getColor() != 0 ? item.getColor() : getResources().getColor(R.color.common_action_bar_text));
            text.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
            text.setGravity(Gravity.CENTER);
            text.setPadding(padding, 0, padding, 0);
            text.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The listener is read at click time, so it may be set before or after the
                    // menus.
                    if (mListener != null) {
                        mListener.onMenuItemClick(item.getId());
                    }
                }
            });
            addView(text, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
    }

    public void setMenus(View[] views) {
        removeAllViews();
        if (views == null) {
            return;
        }
        for (View view : views) {
            // A view may have only one parent, and adding one still attached elsewhere would
            // throw, so it is detached first.
            if (view.getParent() instanceof ViewGroup) {
                ((ViewGroup) view.getParent()).removeView(view);
            }
            addView(view, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
    }
}
