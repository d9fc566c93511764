package com.taobao.selvodor.eventBus;

/**
 * A family member's profile was saved.
 */
public class FamilyModifiedEventMessage {
}
