package com.taobao.selvodor.eventBus;

/** A family member's profile was changed. */
public class FamilyModifiedEventMessage {
}
