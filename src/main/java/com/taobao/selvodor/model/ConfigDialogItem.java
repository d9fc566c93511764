package com.taobao.selvodor.model;

/** One choice of the health-config dialog (JKConfigDialog). */
public interface ConfigDialogItem {
    String getItemId();

    String getItemName();

    boolean isItemChecked();

    void setItemChecked(boolean checked);
}
