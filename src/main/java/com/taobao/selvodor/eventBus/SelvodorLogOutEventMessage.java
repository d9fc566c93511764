package com.taobao.selvodor.eventBus;

/**
 * The user signed out.
 */
public class SelvodorLogOutEventMessage {
}
