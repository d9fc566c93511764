/*
 * Stand-in for the IM SDK's message type (the SDK is not published; IM is a host service): a
 * pushed message's text content.
 */
package com.alibaba.mobileim.conversation;

public class YWMessage {

    private final String mContent;

    public YWMessage(String content) {
        mContent = content;
    }

    public String getContent() {
        return mContent;
    }
}
