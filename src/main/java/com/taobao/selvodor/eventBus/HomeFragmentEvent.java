package com.taobao.selvodor.eventBus;

/**
 * Asks the larger program's home page to reload its family data.
 */
public class HomeFragmentEvent {

    public enum EventType {
        NotifyToRequest, NotifyToRequestAtOnce
    }

    private final EventType mType;

    public HomeFragmentEvent(EventType type) {
        mType = type;
    }

    public EventType getType() {
        return mType;
    }
}
