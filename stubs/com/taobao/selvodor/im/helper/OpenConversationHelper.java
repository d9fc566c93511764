/*
 * Stand-in for the program's helper that opens an IM conversation (IM is a host service that is
 * not rebuilt): the user is told that chat is not available here.
 */
package com.taobao.selvodor.im.helper;

import android.content.Context;
import android.os.Bundle;
import android.widget.Toast;

import com.taobao.selvodor.fd.R;

public class OpenConversationHelper {

    private static final OpenConversationHelper sInstance = new OpenConversationHelper();

    public static OpenConversationHelper getInstance() {
        return sInstance;
    }

    public void openConversation(Context context, String nick, boolean canInput, String actionTitle,
                                 String actionActivityClassName, Bundle actionExtras) {
        if (context != null) {
            Toast.makeText(context, R.string.common_chat_not_available, Toast.LENGTH_SHORT).show();
        }
    }
}
