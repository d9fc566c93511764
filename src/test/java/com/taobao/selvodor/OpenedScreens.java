package com.taobao.selvodor;

import android.app.Activity;

import org.junit.rules.ExternalResource;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;

/**
 * Opens screens for a test and destroys each after it, so no page stays on the event bus and no
 * thread a screen started reaches a later test.
 */
public class OpenedScreens extends ExternalResource {

    private final List<ActivityController<?>> mOpened = new ArrayList<ActivityController<?>>();

    public <T extends Activity> T open(ActivityController<T> controller) {
        mOpened.add(controller);
        return controller.setup().get();
    }

    @Override
    protected void after() {
        for (ActivityController<?> controller : mOpened) {
            controller.destroy();
        }
    }
}
