/*
 * Holds the views of one second-level list row and defers drawing its icon-font glyph until the
 * list is idle. init or initNew stores the glyph text plus either a background resource or a text
 * color, with mNewIcon choosing between them, and hands the holder to the scroll helper when one
 * is given. idle binds the stored glyph once and then clears it. idle calls scroll, which calls
 * fling, so subclasses that override those hooks run before the icon is bound.
 */
package com.taobao.selvodor.viewholder;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.taobao.selvodor.fd.relatives.R;
import com.taobao.selvodor.uihelper.IJKListViewHolder;
import com.taobao.selvodor.uihelper.JKListViewScrollHelper;
import com.taobao.selvodor.view.iconfont.IconFont;

/**
 * 二级列表ItemViewHolder，图标在列表空闲时再绑定
 */
public class BaseChildViewHolder implements IJKListViewHolder {
    public IconFont icon;
    public View topLine;

    public Button fucBtn;
    public TextView title;
    public View footerBar;
    /**
     * Glyph waiting to be bound; null or empty means idle has nothing to draw.
     */
    private String mIconText;
    /**
     * Passed to setTextColor, and used only when mNewIcon is true.
     */
    public int mIconFontColor;
    public boolean mNewIcon;

    /**
     * Passed to setBackgroundResource, and used only when mNewIcon is false.
     */
    private int mIconBg;

    public BaseChildViewHolder(ViewGroup container) {
        icon = (IconFont) container.findViewById(R.id.icon);
        topLine = container.findViewById(R.id.top_line);
        fucBtn = (Button) container.findViewById(R.id.fuc_btn);
        title = (TextView) (container.findViewById(R.id.item_title));
        footerBar = container.findViewById(R.id.footer_bar);
    }

    /**
     * @param iconBgResId iconfont图标的背景颜色
     */
    public void init(JKListViewScrollHelper scrollHelper, String iconfont, int iconBgResId) {
        mIconText = iconfont;
        mIconBg= iconBgResId;
        // Only the flag is reset, so the color left by an earlier initNew stays stored but is
        // ignored.
        mNewIcon = false;
        if (scrollHelper != null) {
            scrollHelper.initHolder(this);
        }
    }

    /**
     * @param iconfontColorResId iconfont图标的前景颜色
     */
    public void initNew(JKListViewScrollHelper scrollHelper, String iconfont, int iconfontColorResId) {
        mIconText = iconfont;
        mIconFontColor= iconfontColorResId;
        mNewIcon = true;
        if (scrollHelper != null) {
            scrollHelper.initHolder(this);
        }
    }

    @Override
    public void idle() {
        scroll();

        // When no glyph is pending, the icon keeps whatever visibility, text and colors it already
        // had.
        if(!TextUtils.isEmpty(mIconText)) {
            icon.setVisibility(View.VISIBLE);
            icon.setText(mIconText);
            if (mNewIcon) {
                icon.setTextColor(mIconFontColor);
            } else {
                icon.setBackgroundResource(mIconBg);
            }
            // Clearing the glyph makes binding one-shot: later idle calls do nothing until init or
            // initNew runs again.
            mIconText = null;
        }

    }

    @Override
    public void scroll() {
        fling();
    }

    @Override
    public void fling() {

    }
}
