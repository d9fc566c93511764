/*
 * Holds the views of a group list row and defers loading the avatar until the list is idle. The
 * constructor finds the row views and turns on the circle feature on the avatar. init stores an
 * image URL and a name and hands the holder to the scroll helper when one is given. idle binds the
 * avatar from the URL, or from the name when the URL is empty, and then clears both. Repeated idle
 * calls therefore do nothing until init runs again.
 */
package com.taobao.selvodor.viewholder;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.taobao.selvodor.fd.relatives.R;
import com.taobao.selvodor.uihelper.IJKListViewHolder;
import com.taobao.selvodor.uihelper.JKListViewScrollHelper;
import com.taobao.selvodor.view.AvatarSetUtil;
import com.taobao.selvodor.view.iconfont.IconFont;
import com.taobao.selvodor.view.widget.JKUrlImageView;

/**
 * GroupItemViewHolder，头像在列表空闲时再绑定
 */
public class GroupViewHolder implements IJKListViewHolder {
    public JKUrlImageView avatar;
    public TextView groupTitle;
    public LinearLayout dialBtn;
    public IconFont configBtn;
    public IconFont taoFlag;
    public TextView taoTv;

    /**
     * Pending avatar URL; it takes priority over mName whenever it is non-empty.
     */
    private String mImgUrl;
    private String mName;

    public GroupViewHolder(ViewGroup container) {
        avatar = (JKUrlImageView) container.findViewById(R.id.avatar);
        avatar.setFastCircleViewFeature();
        groupTitle = (TextView) container.findViewById(R.id.name);
        dialBtn = (LinearLayout) container.findViewById(R.id.dial_container);
        configBtn = (IconFont) container.findViewById(R.id.server_setting);
        taoFlag = (IconFont)container.findViewById(R.id.bind_tao_flag);
        taoTv = (TextView)container.findViewById(R.id.bind_tao_tv);
    }

    public void init(JKListViewScrollHelper scrollHelper, String imgUrl, String name) {
        mImgUrl = imgUrl;
        mName = name;
        if (scrollHelper != null) {
            scrollHelper.initHolder(this);
        }
    }

    @Override
    public void idle() {
        scroll();
        if(!TextUtils.isEmpty(mImgUrl)) {
            avatar.setVisibility(View.VISIBLE);
            avatar.setImageUrl(mImgUrl);
            // Both values are cleared, so a later idle cannot fall back to the name after the URL
            // has been bound.
            mImgUrl = null;
            mName = null;
        } else if(!TextUtils.isEmpty(mName)) {
            // no image url: fall back to an avatar generated from the name
            avatar.setVisibility(View.VISIBLE);
            // When both the URL and the name are empty, neither branch runs and the avatar is left
            // as it was.
            AvatarSetUtil.setAvatar(avatar, mName);
            mImgUrl = null;
            mName = null;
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
