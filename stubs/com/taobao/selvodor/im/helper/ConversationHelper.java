/*
 * Stand-in for the program's IM conversation helper (IM is a host service that is not rebuilt):
 * push listeners are kept in a list and told of each push the host hands in; no conversation ever
 * holds unread messages.
 */
package com.taobao.selvodor.im.helper;

import com.alibaba.mobileim.contact.IYWContact;
import com.alibaba.mobileim.conversation.YWMessage;
import com.taobao.selvodor.im.base.ImSimplePushListner;

import java.util.ArrayList;
import java.util.List;

public class ConversationHelper {

    private static final ConversationHelper sInstance = new ConversationHelper();

    private final List<ImSimplePushListner> mListeners = new ArrayList<ImSimplePushListner>();

    public static ConversationHelper getInstance() {
        return sInstance;
    }

    public synchronized void addP2PPushListener(ImSimplePushListner listener) {
        if (listener != null && !mListeners.contains(listener)) {
            mListeners.add(listener);
        }
    }

    public synchronized void removeP2PPushListener(ImSimplePushListner listener) {
        mListeners.remove(listener);
    }

    /** The host's IM hands a push in here. */
    public void onPushMessage(IYWContact contact, YWMessage message) {
        ImSimplePushListner[] listeners;
        synchronized (this) {
            listeners = mListeners.toArray(new ImSimplePushListner[0]);
        }
        for (ImSimplePushListner listener : listeners) {
            listener.onPushMessage(contact, message);
        }
    }

    public int getUnreadCountByNickName(String nick, String appKey) {
        return 0;
    }
}
