package com.taobao.selvodor.event;

/**
 * The user's or a member's information changed; pages showing it reload.
 */
public class InfoChangeEvent {
}
