/*
 * Full-screen host for HealthRecordsFragment: it hides the action bar, sets the layout and adds
 * the fragment to my_records_layout once.
 */
package com.taobao.selvodor.activity;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

import com.taobao.selvodor.fd.diabetes.R;
import com.taobao.selvodor.fragment.HealthRecordsFragment;

import java.util.Map;

public class HealthRecordsActivity extends FragmentActivity {
    @SuppressWarnings("unused")
    private static final String TAG = "HealthRecordsActivity";

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getActionBar() != null)
            getActionBar().hide();
        this.setContentView(R.layout.selvodor_activity_health_records);
        initView();
    };

    /**
     * 初始化view
     */
    private void initView() {
        FragmentManager fm = getSupportFragmentManager();
        // After recreation the fragment manager restores the fragment into the container, so
        // returning here avoids adding a second copy.
        if (fm.findFragmentById(R.id.my_records_layout) != null)
            return;
        FragmentTransaction fragmentTransaction = fm.beginTransaction();
        HealthRecordsFragment hrcFragment = new HealthRecordsFragment();
        fragmentTransaction.add(R.id.my_records_layout, hrcFragment);
        // commitAllowingStateLoss does not throw if the state has already been saved.
        fragmentTransaction.commitAllowingStateLoss();

    };

    protected Map<String, String> getUTParams() {
        // This screen supplies no parameters.
        return null;
    }
}
