package com.taobao.selvodor.eventBus;

/** Asks the family page to scroll to the member at this index. */
public class AnchorEventBus {
    private final int index;

    public AnchorEventBus(int index) {
        this.index = index;
    }

    public int getIndex() {
        return index;
    }
}
