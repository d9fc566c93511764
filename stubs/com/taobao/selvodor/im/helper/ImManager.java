/*
 * Stand-in for the program's IM manager (IM is a host service that is not rebuilt): opening a
 * conversation tells the user that chat is not available here.
 */
package com.taobao.selvodor.im.helper;

import android.content.Context;
import android.os.Bundle;

public class ImManager {

    private static final ImManager sInstance = new ImManager();

    public static ImManager getInstance() {
        return sInstance;
    }

    public void OpenConversation(Context context, String nick, boolean canInput, String actionTitle,
                                 String actionActivityClassName, Bundle actionExtras) {
        OpenConversationHelper.getInstance().openConversation(context, nick, canInput, actionTitle,
                actionActivityClassName, actionExtras);
    }
}
