/*
 * Shows a horizontally scrolling row of tab views that follows a ViewPager. The constructor adds
 * one FiSlidingTabStrip as the only child, and callers fill it through addTabStripContent.
 * setViewPager installs InternalViewPagerListener on the pager. That listener passes each scroll
 * offset to the strip, calls scrollToTab to move this view, and then hands every callback on to
 * the listener given to setPageChangeListener. Once selected and normal colors are set,
 * scrollToTab also restyles the tab texts, and onScrollChanged shows or hides an optional mask
 * image depending on how much of the strip extends past the right edge.
 */
package com.taobao.selvodor.view;

import android.content.Context;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * To be used with ViewPager to provide a tab view using images
 */
public class ImageHorizontalScrollView extends HorizontalScrollView {
	/**
	 * Allows complete control over the colors drawn in the tab layout.
	 */
	public interface TabColorizer {

		/**
		 * @return return the color of the indicator used when {@code position}
		 *         is selected.
		 */
		int getIndicatorColor(int position);

		/**
		 * @return return the color of the divider drawn to the right of
		 *         {@code position}.
		 */
		int getDividerColor(int position);

	}

	private static String TAG = "FM_ImageHorizontalScrollView";

	private static final int DEFAULT_BOTTOM_BORDER_THICKNESS_DIPS = 1;

	private final int mBottomBorderThickness;
	/**
	 * Pixels that scrollToTab leaves to the left of the selected tab: 24dp times density, e.g.
	 * 48px at density 2.
	 */
	private int mTitleOffset;
	/**
	 * 设置左边距
	 */
	public int mTabStripMarginLeft;
	private int mTabStripMarginTop;
	private final Paint mBottomBorderPaint;

	/**
	 * The single content child; every tab view lives in it, and getChildAt(getChildCount() - 1) in
	 * onScrollChanged resolves to it.
	 */
	private final FiSlidingTabStrip mTabStrip;
	private ViewPager mViewPager;
	private ImageView mMaskImageView;
	/**
	 * Outside listener to which InternalViewPagerListener forwards each pager callback; may be
	 * null.
	 */
	private ViewPager.OnPageChangeListener mPageChangeListener;

	public static final int PORTRAIT_PADDING_2_AND_MORE_RELATIVES_DP = 12;
	/**
	 * Set true only by setSelectedAndNormalColors; until then scrollToTab leaves tab text styling
	 * alone.
	 */
	private boolean mSetSelectedColor = false;
	private int mSelectedColor;
	private int mNormalColor;

	/**
	 * Nonzero means each tab is a custom layout whose TextView is found by mTabViewTextViewId;
	 * zero means each tab child is itself a TextView.
	 */
	private int mTabViewLayoutId;
	private int mTabViewTextViewId;

	/**
	 * Threshold in pixels (12dp scaled) at or above which onScrollChanged shows the mask again.
	 */
	private int mPortraitPadding2More;

	private static final int TITLE_OFFSET_DIPS = 24;

	private static final int TAB_STRIP_MARGIN_TOP = 15;

	private static final int TAB_STRIP_MARGIN_LEFT = 20;
	private DisplayMetrics mDisplayMatrics;

	public ImageHorizontalScrollView(Context context) {
		this(context, null);
	}

	public ImageHorizontalScrollView(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public ImageHorizontalScrollView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);

		// Make sure that the Tab Strips fills this View
		setFillViewport(true);

		// All dp constants are converted once here; at density 3 the title offset is 72px, the top
		// margin 45px and the mask threshold 36px.
		final float density = getResources().getDisplayMetrics().density;
		mBottomBorderThickness = (int) (DEFAULT_BOTTOM_BORDER_THICKNESS_DIPS * density);

		mTitleOffset = (int) (TITLE_OFFSET_DIPS * density);
		mTabStripMarginTop = (int) (TAB_STRIP_MARGIN_TOP * density);
		mPortraitPadding2More = (int) (PORTRAIT_PADDING_2_AND_MORE_RELATIVES_DP * density);

		mTabStrip = new FiSlidingTabStrip(context);

		mBottomBorderPaint = new Paint();
		mBottomBorderPaint.setColor(0xFFFF0000);

		// Match-parent width together with fill viewport makes the strip at least as wide as this
		// view; the wrap-content height follows the tabs.
		addView(mTabStrip, LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
	}

	/**
	 * 设置滚动变化的listener
	 * 
	 * @param listener
	 */
	public void setPageChangeListener(ViewPager.OnPageChangeListener listener) {
		mPageChangeListener = listener;
	}

	/**
	 * 设置viewpager
	 * 
	 * @param viewPager
	 */
	public void setViewPager(ViewPager viewPager) {
		mViewPager = viewPager;
		if (viewPager != null) {
			// This replaces the pager's own listener, so other code must register through
			// setPageChangeListener to keep receiving page events.
			viewPager.setOnPageChangeListener(new InternalViewPagerListener());
		}
	}

	/**
	 * 获取childview的数量
	 * 
	 * @return
	 */
	public int getTabChildCount() {
		return mTabStrip.getChildCount();
	}

	/**
	 * 获取childview
	 * 
	 * @return View
	 */
	public View getTabChild(int index) {
		return mTabStrip.getChildAt(index);
	}

	/**
	 * 移除第一个View
	 */
	public void removeTabChild() {
		// Always removes the first tab; the later tabs each shift down one index.
		mTabStrip.removeViewAt(0);
	}

	public void addTabStripContent(View indexView, OnClickListener listener) {
		indexView.setOnClickListener(listener);
		// A view can have only one parent and addView throws otherwise, so the view is detached
		// from any previous parent before it is appended as the last tab.
		if (indexView != null && indexView.getParent() != null) {
			((ViewGroup) indexView.getParent()).removeView(indexView);
		}

		mTabStrip.addView(indexView);
	}

	public void setMargins() {
		MarginLayoutParams margin = (MarginLayoutParams) ImageHorizontalScrollView.this.getLayoutParams();
		// Requires this view to be attached with MarginLayoutParams; sets mTabStripMarginLeft as
		// the left margin and resets the other three margins to zero.
		margin.setMargins(mTabStripMarginLeft, 0, 0, 0);
		ImageHorizontalScrollView.this.setLayoutParams(margin);
	}

	public void setDisplayMatrics(DisplayMetrics matrics) {
		mDisplayMatrics = matrics;

		if (mTabStrip != null) {
			// Keeps the metrics here and also passes them to the strip.
			mTabStrip.setDisplayMatrics(matrics);
		}
	}

	public void setTabTripPadding(int left, int top, int right, int bottom) {
		mTabStrip.setPadding(left, top, right, bottom);
	}

	/**
	 * 设置TabStrip的位置
	 */
	public void setTabStipContentCenter() {
		// The cast holds because the strip is a child of this FrameLayout-based scroll view;
		// wrap-content width with horizontal centering lets a short row of tabs sit in the middle
		// instead of stretching across.
		FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) mTabStrip.getLayoutParams();
		layoutParams.width = LayoutParams.WRAP_CONTENT;
		layoutParams.gravity = Gravity.CENTER_HORIZONTAL;
		mTabStrip.setLayoutParams(layoutParams);
	}

	public void setCustomTabView(int tabViewLayoutId, int tabViewTextViewId) {
		// setTextColor reads both ids on every tab change; when the layout id is nonzero, the text
		// id must exist inside each tab.
		mTabViewLayoutId = tabViewLayoutId;
		mTabViewTextViewId = tabViewTextViewId;
	}

	/**
	 * 设置文字颜色 first param is selected color 第二个参数normal color
	 * 
	 * @param selectedColor
	 * @param normalColor
	 */

	public void setSelectedAndNormalColors(int selectedColor, int normalColor) {
		mSelectedColor = selectedColor;
		mNormalColor = normalColor;
		mSetSelectedColor = true;
	}

	public void setMaskImageView(ImageView maskImageView) {
		mMaskImageView = maskImageView;
	}

	@Override
	protected void onScrollChanged(int l, int t, int oldl, int oldt) {
		// The diff is how far the strip's right edge lies beyond getRight() plus the scroll
		// position. At or below zero the mask is hidden, and at or above mPortraitPadding2More it
		// is shown. In between it keeps its current state, so with a 24px threshold a diff of 10
		// changes nothing.
		View view = getChildAt(getChildCount() - 1);
		int diff = view.getRight() - (getRight() + getScrollX());
		logd("view.getRight(): " + view.getRight());
		logd("getRight(): " + getRight());
		logd("getScrollX(): " + getScrollX());
		logd("*******Scroll diff value: " + diff);

		if ((diff <= 0) && (mMaskImageView != null)) {
			mMaskImageView.setVisibility(View.GONE);
		} else if ((diff >= mPortraitPadding2More) && (mMaskImageView != null)) {
			mMaskImageView.setVisibility(View.VISIBLE);
		}

		super.onScrollChanged(l, t, oldl, oldt);
	}

	public FiSlidingTabStrip getTabStrip() {
		return mTabStrip;
	}

	/**
	 * Scrolls so the tab at tabIndex, shifted by positionOffset pixels, lands near the left edge;
	 * an empty strip or an out-of-range index is ignored.
	 */
	private void scrollToTab(int tabIndex, int positionOffset) {
		final int tabStripChildCount = mTabStrip.getChildCount();

		if ((tabStripChildCount == 0) || (tabIndex < 0) || (tabIndex >= tabStripChildCount)) {
			return;
		}

		View selectedChild = mTabStrip.getChildAt(tabIndex);

		if (mSetSelectedColor) {
			setTextColor(tabIndex);
		}

		if (selectedChild != null) {
			// E.g. tab 2 with left 300, offset 0 and a 48px title offset gives 252; tab 0 with
			// offset 0 scrolls to its own left with nothing subtracted.
			int targetScrollX = selectedChild.getLeft() + positionOffset;

			if (tabIndex > 0 || positionOffset > 0) {
				// If we're not at the first child and are mid-scroll, make sure
				// we obey the offset
				targetScrollX -= mTitleOffset;
			}

			logd("tabStripChildCount: " + tabStripChildCount + ", targetScrollX : " + targetScrollX + ", tabIndex: "
					+ tabIndex + ", mTitleOffset: " + mTitleOffset);

			scrollTo(targetScrollX, 0);
		}
	}

	/**
	 * Resets every tab to the normal color and weight, then gives only tabIndex the selected color
	 * in bold, so exactly one tab stands out. Each tab must be a TextView or contain one under
	 * mTabViewTextViewId, or the cast fails.
	 */
	private void setTextColor(int tabIndex) {
		for (int i = 0; i < mTabStrip.getChildCount(); ++i) {
			TextView textView;
			if (mTabViewLayoutId != 0) {
				View tabview = mTabStrip.getChildAt(i);
				textView = (TextView) tabview.findViewById(mTabViewTextViewId);
			} else {
				textView = (TextView) mTabStrip.getChildAt(i);
			}
			textView.setTextColor(mNormalColor);
			textView.setTypeface(null, Typeface.NORMAL);
		}

		TextView textView;
		if (mTabViewLayoutId != 0) {
			View tabview = mTabStrip.getChildAt(tabIndex);
			textView = (TextView) tabview.findViewById(mTabViewTextViewId);
		} else {
			textView = (TextView) mTabStrip.getChildAt(tabIndex);
		}

		textView.setTextColor(mSelectedColor);
		textView.setTypeface(null, Typeface.BOLD);
	}

	private void logd(String message) {
		Log.d(TAG, message);
	}

	/**
	 * Connects pager events to the strip and to this scroll view, then forwards each event
	 * unchanged.
	 */
	private class InternalViewPagerListener implements ViewPager.OnPageChangeListener {
		/**
		 * Last state reported by onPageScrollStateChanged; it starts at 0, which equals
		 * SCROLL_STATE_IDLE.
		 */
		private int mScrollState;

		@Override
		public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
			logd("onPageScrolled");
			final int tabStripChildCount = mTabStrip.getChildCount();

			if ((tabStripChildCount == 0) || (position < 0) || (position >= tabStripChildCount)) {
				return;
			}

			mTabStrip.onViewPagerPageChanged(position, positionOffset);

			View selectedTitle = mTabStrip.getChildAt(position);
			// Converts the swipe fraction into pixels of the current tab's width, e.g. 0.5 of a
			// 200px tab gives 100, so the scroll follows the finger between tabs.
			int extraOffset = (selectedTitle != null) ? (int) (positionOffset * selectedTitle.getWidth()) : 0;
			scrollToTab(position, extraOffset);

			logd("position: " + position + ", positionOffset: " + positionOffset + ", extraOffset: " + extraOffset);

			if (mPageChangeListener != null) {
				mPageChangeListener.onPageScrolled(position, positionOffset, positionOffsetPixels);
			}
		}

		@Override
		public void onPageScrollStateChanged(int state) {
			logd("onPageScrollStateChanged");
			mScrollState = state;

			if (mPageChangeListener != null) {
				mPageChangeListener.onPageScrollStateChanged(state);
			}
		}

		@Override
		public void onPageSelected(int position) {
			logd("onPageSelected");

			// While the pager is dragging or settling, onPageScrolled already moves the strip, so
			// only a selection made while idle, such as a jump without animation, snaps the strip
			// and the scroll here.
			if (mScrollState == ViewPager.SCROLL_STATE_IDLE) {
				mTabStrip.onViewPagerPageChanged(position, 0f);
				scrollToTab(position, 0);
			}

			if (mPageChangeListener != null) {
				mPageChangeListener.onPageSelected(position);
			}
		}

	}

}
