/*
 * Empty event class with no fields; only its type carries meaning.
 */
package com.taobao.selvodor.eventbuss;

public class HomeFragmentRefreshEvent {
}
