/*
 * Empty event class with no fields or data; its type is the whole message.
 */
package com.taobao.selvodor.eventbuss;

public class OpenFamilyEvent {
}
