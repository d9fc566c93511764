package com.taobao.selvodor.model;

import android.content.res.ColorStateList;

/** One choice of a GridRadioAdapter: its text, the value it stands for, and how it shows. */
public class RadioItemModel {
    public String text;
    private String typeValue;
    public boolean checked;
    public boolean enabled = true;
    public ColorStateList textColor;

    public RadioItemModel(String text, String typeValue) {
        this.text = text;
        this.typeValue = typeValue;
    }

    public RadioItemModel(String text, boolean checked, boolean enabled, ColorStateList textColor) {
        this.text = text;
        this.checked = checked;
        this.enabled = enabled;
        this.textColor = textColor;
    }

    public String getTypeValue() {
        return typeValue;
    }
}
