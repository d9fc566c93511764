/*
 * Builds a WebView with JavaScript on, loads the URL from the arguments, and follows loading
 * through the inner Client. Client sends links the WebView must not load itself to
 * Util.openSelvodor and shows loading when a page starts. When the page finishes, it shows the
 * network error view if a main-frame error arrived since that start. The host activity calls
 * goBack for the back key, and refresh reloads the current page.
 */
package com.taobao.selvodor.webview;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;

import com.taobao.selvodor.base.BaseFragment;
import com.taobao.selvodor.reslocator.Util;

/**
 * A web page: loads the link given as argument {@link #BROWSER_INIT_URL}. Program links
 * (selvodor://) go to the link router; with {@link #OPEN_IN_NEW} every other link followed in the
 * page opens in a new browser screen, else in place.
 */
public class BrowserFragment extends BaseFragment {

    public static final String BROWSER_INIT_URL = "BROWSER_INIT_URL";
    public static final String OPEN_IN_NEW = "OPEN_IN_NEW";

    private WebView mWebView;
    private String mUrl;
    private boolean mOpenInNew;
    /**
     * Set only by main-frame errors and cleared when each page starts, so failed images or scripts
     * don't bring up the error view.
     */
    private boolean mFailed;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Without arguments mUrl stays null and nothing is loaded.
        Bundle args = getArguments() != null ? getArguments() : new Bundle();
        mUrl = args.getString(BROWSER_INIT_URL);
        mOpenInNew = args.getBoolean(OPEN_IN_NEW, false);
        FrameLayout root = new FrameLayout(inflater.getContext());
        mWebView = new WebView(inflater.getContext());
        mWebView.getSettings().setJavaScriptEnabled(true);
        mWebView.setWebViewClient(new Client());
        root.addView(mWebView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        setExcptionalViewContainer(root);
        if (mUrl != null) {
            mWebView.loadUrl(mUrl);
        }
        return root;
    }

    @Override
    protected void onRefreshBtnClick() {
        super.onRefreshBtnClick();
        if (mWebView != null) {
            mWebView.reload();
        }
    }

    /** Goes back in the page's history; false when there is none. */
    public boolean goBack() {
        if (mWebView != null && mWebView.canGoBack()) {
            mWebView.goBack();
            return true;
        }
        return false;
    }

    @Override
    public void onDestroyView() {
        if (mWebView != null) {
            mWebView.destroy();
            // Cleared after destroy so that goBack and refresh do nothing once the view is gone.
            mWebView = null;
        }
        super.onDestroyView();
    }

    private class Client extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            boolean web = url.startsWith("http://") || url.startsWith("https://");
            // Any non-http(s) link goes to Util.openSelvodor; with mOpenInNew, so does every
            // http(s) link other than the initial URL. Returning true keeps the WebView from
            // loading the link, and false lets it load in place.
            if (!web || mOpenInNew && !url.equals(mUrl)) {
                Util.openSelvodor(getActivity(), url, false);
                return true;
            }
            return false;
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            mFailed = false;
            hideAllExceptionView();
            showLoading(view);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            dismissLoading();
            if (mFailed) {
                showNetErrorView();
            }
        }

        @Override
        public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
            if (request.isForMainFrame()) {
                mFailed = true;
            }
        }
    }
}
