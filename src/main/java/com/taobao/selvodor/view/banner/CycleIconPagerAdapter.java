package com.taobao.selvodor.view.banner;

/** A pager adapter whose pages repeat: the indicator shows getActualCount() dots. */
public interface CycleIconPagerAdapter {
    int getActualCount();

    int getInstanceCount();
}
