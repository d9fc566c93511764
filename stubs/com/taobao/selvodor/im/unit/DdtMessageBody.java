/*
 * Stand-in for the program's IM message body (IM is a host service that is not rebuilt): the
 * text of a pushed message.
 */
package com.taobao.selvodor.im.unit;

public class DdtMessageBody {

    private final String mContent;

    public DdtMessageBody(String content) {
        mContent = content;
    }

    public String getContent() {
        return mContent;
    }
}
