/*
 * Pairs an address text view with a URL image view; both are handed in by the caller, not looked
 * up.
 */
package com.taobao.selvodor.viewholder;

import android.widget.TextView;

import com.taobao.selvodor.view.widget.JKUrlImageView;

public class FiHeadPortraitViewHolder {

    public TextView address = null;

    public JKUrlImageView headPortrait = null;

    public FiHeadPortraitViewHolder(TextView address, JKUrlImageView headPortrait){
        this.address = address;
        this.headPortrait = headPortrait;
    }

}
