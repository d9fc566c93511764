/*
 * Defines an event type with no fields and only an empty constructor, so its class alone
 * identifies it.
 */
package com.taobao.selvodor.event;

public class MemberDiabetesArchiveEvent {
    public MemberDiabetesArchiveEvent() {
    }

}
