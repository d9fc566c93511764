/*
 * Stand-in for the IM SDK's contact type (the SDK is not published; IM is a host service): the
 * sender of a pushed message.
 */
package com.alibaba.mobileim.contact;

public interface IYWContact {
}
