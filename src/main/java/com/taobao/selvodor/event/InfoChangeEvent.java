package com.taobao.selvodor.event;

/** The user's or a member's information changed, so the family screens load again. */
public class InfoChangeEvent {
}
