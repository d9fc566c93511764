/*
 * Has no constructor, so every field starts null until the caller assigns it.
 */
package com.taobao.selvodor.viewholder;

import android.support.v4.view.ViewPager;
import android.widget.Button;
import android.widget.ImageView;

import com.taobao.selvodor.view.ImageHorizontalScrollView;

public class FiViewHolder {

    public ViewPager viewPager;
    public ImageView maskImage;

    public Button moreServiceButton;
    public ImageHorizontalScrollView scrollView;

}
