/*
 * Offers two ways to add a family member. One button opens AddFamilyTBActivity; the other opens an
 * activity named by a class-name string. Each target receives the extras this screen was started
 * with. The screen registers with the default EventBus in onCreate and unregisters in onDestroy.
 * When an InfoChangeEvent arrives on the main thread, it removes that sticky event and finishes,
 * so the chooser closes once such an event is posted.
 */
package com.taobao.selvodor.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.taobao.selvodor.base.DdtBaseActivity;
import com.taobao.selvodor.event.InfoChangeEvent;
import com.taobao.selvodor.fd.relatives.R;
import com.taobao.mobile.dipei.util.ActivityJumpUtil;

import de.greenrobot.event.EventBus;

/**
 * 新增家人选择入口
 */
public class AddFamilySelectEntryAct extends DdtBaseActivity implements View.OnClickListener {
    /**
     * Extras from the launching intent, possibly null; they are handed on unchanged to whichever
     * screen is chosen.
     */
    Bundle mBundle;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getActionBar() != null) {
            getActionBar().hide();
        }
        mBundle = getIntent().getExtras();
        setContentView(R.layout.selvodor_fd_relatives_act_select_entry);
        initView();
        // Registration comes last, after the layout and listeners are in place, and is paired with
        // unregister in onDestroy so the bus holds no reference to a destroyed activity.
        EventBus.getDefault().register(this);
    }

    private void initView() {
        setOptionMenuEnabled(null, false);
        showActionBar(R.string.selvodor_fd_relatives_add_family_member);
        TextView haveAccount = (TextView)findViewById(R.id.have_account_btn);
        TextView noAccount = (TextView)findViewById(R.id.no_account_btn);
        haveAccount.setOnClickListener(this);
        noAccount.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.have_account_btn) {
            // Both branches forward mBundle, so data the caller supplied reaches either add path.
            ActivityJumpUtil.getInstance().switchPanel(this, AddFamilyTBActivity.class, mBundle);
        } else if (v.getId() == R.id.no_account_btn) {
            ActivityJumpUtil.getInstance().switchPanel(this, "com.taobao.selvodor.activity.AddFamilyAct", mBundle);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    public void onEventMainThread(InfoChangeEvent event) {
        // Removing the sticky event stops EventBus from delivering it again to subscribers that
        // register later, such as the next instance of this screen.
        EventBus.getDefault().removeStickyEvent(event);
        finish();
    }
}
