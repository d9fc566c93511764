package com.taobao.selvodor.eventBus;

/**
 * Asks the family page to scroll to the member group at an index.
 */
public class AnchorEventBus {

    private final int mIndex;

    public AnchorEventBus(int index) {
        mIndex = index;
    }

    public int getIndex() {
        return mIndex;
    }
}
