package com.taobao.selvodor.view;

/**
 * A text action in a page's title bar (see DdtBaseActivity.setOptionMenus).
 */
public class MenuItem {

    private final int mId;
    private final String mTitle;
    private final int mColor;

    public MenuItem(int id, String title, int color) {
        mId = id;
        mTitle = title;
        mColor = color;
    }

    public int getId() {
        return mId;
    }

    public String getTitle() {
        return mTitle;
    }

    public int getColor() {
        return mColor;
    }
}
