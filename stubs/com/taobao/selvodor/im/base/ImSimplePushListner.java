/*
 * Stand-in for the program's IM push listener (IM is a host service that is not rebuilt): a push
 * from the IM SDK is handed on as its conversation tag and body. The tag is the message's content,
 * which for the program's own pushes is the link of the page they concern.
 */
package com.taobao.selvodor.im.base;

import com.alibaba.mobileim.contact.IYWContact;
import com.alibaba.mobileim.conversation.YWMessage;
import com.taobao.selvodor.im.unit.DdtMessageBody;

public class ImSimplePushListner {

    public void onPushMessage(IYWContact contact, YWMessage message) {
        if (message != null) {
            onPushMessage(message.getContent(), new DdtMessageBody(message.getContent()));
        }
    }

    public void onPushMessage(String uiTag, DdtMessageBody body) {
    }
}
