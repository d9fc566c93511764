package com.taobao.selvodor.eventBus;

/** Asks the home page of the larger program to load its data again. */
public class HomeFragmentEvent {
    public enum EventType {
        NotifyToRequest, NotifyToRequestAtOnce
    }

    public final EventType type;

    public HomeFragmentEvent(EventType type) {
        this.type = type;
    }
}
