/*
 * Inflates a shared exception layout whose message depends on the type, and adds it to the
 * container on the first show, filling the container and brought to the front. Hide only makes it
 * gone, so later shows reuse the same view. The button stays hidden until a click listener is set.
 */
package com.taobao.selvodor.view;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.taobao.selvodor.fd.R;

/**
 * A message, and for the error kinds a button, laid over the given container (a FrameLayout or
 * RelativeLayout, so that it covers the content) while shown.
 */
public class JkExceptionView implements IExceptionalView {

    public enum ExceptionViewType {
        EMPTY, ERROR, NET_ERROR, NOT_LOGIN
    }

    private final ViewGroup mContainer;
    private final ExceptionViewType mType;
    private final View mView;
    private final TextView mMessage;
    private final Button mButton;

    public JkExceptionView(ViewGroup container, ExceptionViewType type) {
        mContainer = container;
        mType = type;
        // Passing the container with attachToRoot false resolves the layout's root attributes
        // against it without adding the view yet; show adds it.
        mView = LayoutInflater.from(container.getContext()).inflate(R.layout.common_exception_view, container, false);
        mMessage = (TextView) mView.findViewById(R.id.common_exception_message);
        mButton = (Button) mView.findViewById(R.id.common_exception_button);
        switch (type) {
            case ERROR:
                mMessage.setText(R.string.common_error);
                break;
            case NET_ERROR:
                mMessage.setText(R.string.jk_network_error);
                break;
            case NOT_LOGIN:
                mMessage.setText(R.string.please_login_first);
                // Only NOT_LOGIN sets the button text; the other types keep the layout's own text.
                mButton.setText(R.string.common_login);
                break;
            default:
                mMessage.setText(R.string.common_empty);
                break;
        }
        // The button starts hidden for every type, even NOT_LOGIN, until setOnButtonClickListener
        // is given a listener.
        mButton.setVisibility(View.GONE);
    }

    public JkExceptionView setMessageText(String text) {
        mMessage.setText(text);
        // An empty or null text hides the message line rather than leaving a blank gap.
        mMessage.setVisibility(TextUtils.isEmpty(text) ? View.GONE : View.VISIBLE);
        return this;
    }

    /** The refresh (or login) button; without a listener the view has none. */
    public JkExceptionView setOnButtonClickListener(View.OnClickListener listener) {
        mButton.setOnClickListener(listener);
        mButton.setVisibility(listener == null ? View.GONE : View.VISIBLE);
        return this;
    }

    public ExceptionViewType getType() {
        return mType;
    }

    @Override
    public void show() {
        // Adds the view only once. After hide it is still a child and only needs to become visible
        // again.
        if (mView.getParent() == null) {
            mContainer.addView(mView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
        }
        mView.setVisibility(View.VISIBLE);
        // Raises the view over content siblings that were added after it.
        mView.bringToFront();
    }

    @Override
    public void hide() {
        mView.setVisibility(View.GONE);
    }
}
