package com.taobao.selvodor.model;

/**
 * An entry of a BottomSelectDialog.
 */
public interface BottomSelectDialogItem {
    /** The text the dialog shows for this entry. */
    String getDialogItemText();
}
