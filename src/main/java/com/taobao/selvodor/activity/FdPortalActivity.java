package com.taobao.selvodor.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.TextView;

import com.taobao.selvodor.base.DdtBaseActivity;
import com.taobao.selvodor.fd.R;
import com.taobao.selvodor.fragment.FDOrderListFragment;
import com.taobao.selvodor.fragment.FDQueryDocFrg;
import com.taobao.selvodor.fragment.FamilyHealthManageFragment;

/**
 * The launcher: the top-level pages that no screen of this tree hosts, one at a time under a tab
 * bar. The extra "pagerIndex" picks the page ("signedDoctor", "orderList"; the family page
 * otherwise); the intent's extras become the page's arguments.
 */
public class FdPortalActivity extends DdtBaseActivity implements View.OnClickListener {
    public static final String EXTRA_PAGER_INDEX = "pagerIndex";
    public static final String PAGE_FAMILY = "family";
    public static final String PAGE_SIGNED_DOCTOR = "signedDoctor";
    public static final String PAGE_ORDER_LIST = "orderList";

    private static final int[] TABS = {R.id.portal_tab_family, R.id.portal_tab_doctor, R.id.portal_tab_orders};
    private static final String[] PAGES = {PAGE_FAMILY, PAGE_SIGNED_DOCTOR, PAGE_ORDER_LIST};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.selvodor_fd_portal);
        for (int tab : TABS) {
            findViewById(tab).setOnClickListener(this);
        }
        if (savedInstanceState == null) {
            showPage(getIntent().getStringExtra(EXTRA_PAGER_INDEX));
        }
    }

    @Override
    protected void onNewIntent(android.content.Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        showPage(intent.getStringExtra(EXTRA_PAGER_INDEX));
    }

    /** Pages start screens for a result through this activity: their results go on to the page. */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, android.content.Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Fragment page = getSupportFragmentManager().findFragmentById(R.id.portal_content);
        if (page != null) {
            page.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onClick(View v) {
        for (int i = 0; i < TABS.length; i++) {
            if (TABS[i] == v.getId()) {
                showPage(PAGES[i]);
            }
        }
    }

    private void showPage(String page) {
        int index = 0;
        for (int i = 0; i < PAGES.length; i++) {
            if (PAGES[i].equals(page)) {
                index = i;
            }
        }
        Fragment fragment = newPage(PAGES[index]);
        Bundle args = getIntent().getExtras();
        fragment.setArguments(args == null ? new Bundle() : new Bundle(args));
        getSupportFragmentManager().beginTransaction().replace(R.id.portal_content, fragment).commitNow();
        for (int i = 0; i < TABS.length; i++) {
            findViewById(TABS[i]).setSelected(i == index);
        }
        // The family and doctor pages draw their own title bars; the order list has none.
        if (PAGE_ORDER_LIST.equals(PAGES[index])) {
            showActionBar(getString(R.string.portal_title_orders));
            getSupportActionBar().setDisplayHomeAsUpEnabled(false);
            getSupportActionBar().show();
        } else {
            getSupportActionBar().hide();
        }
    }

    private Fragment newPage(String page) {
        if (PAGE_SIGNED_DOCTOR.equals(page)) {
            return new FDQueryDocFrg();
        }
        if (PAGE_ORDER_LIST.equals(page)) {
            return new FDOrderListFragment();
        }
        return new FamilyHealthManageFragment();
    }
}
