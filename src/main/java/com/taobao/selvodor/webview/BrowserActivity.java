/*
 * Builds a full-screen container with a fixed id, sets the action bar title from an intent extra,
 * and hosts one BrowserFragment in that container. The back key goes first to the fragment's page
 * history and closes the screen only when goBack returns false.
 */
package com.taobao.selvodor.webview;

import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.taobao.selvodor.base.DdtBaseActivity;
import com.taobao.selvodor.fd.R;

/**
 * The browser screen: shows the link in extra {@code getString(R.string.browser_init_url)} in a
 * {@link BrowserFragment}, titled by extra {@code getString(R.string.recommend_extra_title)}.
 */
public class BrowserActivity extends DdtBaseActivity {

    private BrowserFragment mFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FrameLayout container = new FrameLayout(this);
        // The fixed id is what lets the fragment be added here and found again after recreation.
        container.setId(R.id.browser_container);
        setContentView(container, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        // A missing title extra shows an empty title.
        String title = getIntent().getStringExtra(getString(R.string.recommend_extra_title));
        showActionBar(title != null ? title : "");
        // On recreation the fragment manager restores the fragment itself, so it is looked up by
        // container id instead of adding a second one.
        if (savedInstanceState == null) {
            Bundle args = new Bundle();
            args.putString(BrowserFragment.BROWSER_INIT_URL, getIntent().getStringExtra(getString(R.string.browser_init_url)));
            mFragment = new BrowserFragment();
            mFragment.setArguments(args);
            getSupportFragmentManager().beginTransaction().add(R.id.browser_container, mFragment).commit();
        } else {
            mFragment = (BrowserFragment) getSupportFragmentManager().findFragmentById(R.id.browser_container);
        }
    }

    @Override
    public void onBackPressed() {
        if (mFragment == null || !mFragment.goBack()) {
            super.onBackPressed();
        }
    }
}
