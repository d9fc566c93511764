/*
 * Shows two web-page tabs in a ViewPager under a sliding tab strip, built only once the user is
 * logged in. onCreate sets the layout, action bar and pager, then calls initFragments. If login is
 * still pending, onLoginSuccess calls initFragments again, and onLoginFailed closes the screen.
 * The pager opens on the tab index passed in the Intent.
 */
package com.taobao.selvodor.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;

import com.taobao.selvodor.base.DdtBaseActivity;
import com.taobao.selvodor.fd.order.R;
import com.taobao.selvodor.model.UserInfo;
import com.taobao.selvodor.utils.JKOrangeUrlUtil;
import com.taobao.selvodor.view.CustomActionBar;
import com.taobao.selvodor.view.SlidingTabLayout;
import com.taobao.selvodor.webview.BrowserFragment;
import com.taobao.mobile.dipei.NativeWebView.UrlFormator;

public class FDConsultationRecordActivity extends DdtBaseActivity {
	private ViewPager mViewPager;
	private PagerAdapter mPagerAdapter;
	/**
	 * Titles and fragments are looked up by the same position, so both arrays must keep the
	 * adapter's length of two.
	 */
	private String[] mTitleList = new String[2];
	private Fragment[] mFragmentList = new Fragment[2];
	private SlidingTabLayout mSlidingTabLayout;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.selvodor_sliding_tab_container);
		initView();
		initFragments();
	}

	@Override
	protected boolean isNotLoginViewEnabled() {
		return true;
	}

	public void initView() {
		setOptionMenuEnabled(null, false);
		showActionBar("咨询记录", CustomActionBar.Style.GREEN);
		mViewPager = (ViewPager)findViewById(R.id.selvodor_viewpager);
	}

	private void initFragments() {
		// The null check stops the pager from being rebuilt when both onCreate and onLoginSuccess
		// reach here. When the user is logged out, nothing is built until login succeeds.
		if (UserInfo.getInstance().isLogin() && mPagerAdapter==null) {
			mFragmentList[0] = getH5Fragment(JKOrangeUrlUtil.getInstance().getUrl("selvodor_question_history"));
			mFragmentList[1] = getH5Fragment(JKOrangeUrlUtil.getInstance().getUrl("selvodor_profile_follow_visit"));
			mPagerAdapter = new PagerAdapter(getSupportFragmentManager(), mFragmentList);
			mViewPager.setAdapter(mPagerAdapter);

			mSlidingTabLayout = (SlidingTabLayout)findViewById(R.id.selvodor_sliding_tabs);
			mSlidingTabLayout.setBackgroundColor(getResources().getColor(R.color.selvodor_ui_color_ffffff));
			mSlidingTabLayout.setDividerColors(new int[]{getResources().getColor(R.color.selvodor_ui_color_transparent)});
			mSlidingTabLayout.setSelectedAndNormalColors(getResources().getColor(R.color.selvodor_ui_color_green_00b4a4), getResources().getColor(R.color.selvodor_ui_color_gray_333333));
			mSlidingTabLayout.setCustomTabView(R.layout.ddt_slide_tab_custom_title, R.id.ddt_tab_title);
			// The titles must be in place before the tab layout is bound, because
			// PagerAdapter.getPageTitle reads them from mTitleList.
			setTabStrip();
			// Passing false jumps to the tab without a scroll animation. For example, a
			// PAGE_TAB_INDEX extra of 1 opens the second tab.
			mViewPager.setCurrentItem(getInitTabIndex(), false);
		}
	}

	@Override
	public void onLoginSuccess() {
		super.onLoginSuccess();
		initFragments();
	}

	@Override
	public void onLoginFailed() {
		super.onLoginFailed();
		finish();
	}

	private int getInitTabIndex(){
		int index = 0;
		Intent intent = getIntent();
		if (intent != null) {
			// A missing extra gives 0, which is the first tab.
			index = intent.getIntExtra("PAGE_TAB_INDEX", 0);
		}
		return index;
	}

	private void setTabStrip() {
		mTitleList[0] = "问诊记录";
		mTitleList[1] = "随访记录";
		mSlidingTabLayout.setViewPager(mViewPager);
	}

	private Fragment getH5Fragment(String url) {
		Bundle arg = new Bundle();
		// Each page gets its URL with disableSetTitle=true added, plus the OPEN_IN_NEW flag. Both
		// are handed over through the fragment's arguments before the fragment is attached.
		String newUrl = UrlFormator.insertParam(url, "disableSetTitle=true");
		arg.putString("BROWSER_INIT_URL", newUrl);
		arg.putBoolean("OPEN_IN_NEW", true);
		BrowserFragment h5Fragment = new BrowserFragment();
		h5Fragment.setArguments(arg);
		return h5Fragment;
	}

	/**
	 * Serves the activity's own fragment array, not a copy, so its count is that array's length.
	 * Its titles come from the outer mTitleList.
	 */
	private class PagerAdapter extends FragmentPagerAdapter {
		private Fragment[] mFragments;
		public PagerAdapter(FragmentManager fm, Fragment[] fragmentList) {
			super(fm);
			mFragments = fragmentList;
		}

		@Override
		public int getCount() {
			return mFragments.length;
		}

		@Override
		public Fragment getItem(int position) {
			return mFragments[position];
		}

		@Override
		public CharSequence getPageTitle(int position) {
			return mTitleList[position];
		}
	}
}
