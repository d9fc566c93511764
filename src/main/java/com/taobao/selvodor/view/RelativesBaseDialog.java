/*
 * Wraps Dialog with a default style and a flag for closing on outside touches, and offers two ways
 * to set the content view.
 */
package com.taobao.selvodor.view;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import com.taobao.selvodor.fd.relatives.R;

public class RelativesBaseDialog extends Dialog{
    private Context mContext;
    private View view;

    public RelativesBaseDialog(Context context, boolean isCancelable) {
        this(context, R.style.BaseDialog, isCancelable);
    }

    public RelativesBaseDialog(Context context, int style, boolean isCancelable) {
        super(context, style);
        mContext = context;
        // isCancelable only feeds setCanceledOnTouchOutside, so it governs dismissal by touches
        // outside the dialog.
        this.setCanceledOnTouchOutside(isCancelable);
    }

    public void initView(View contentView) {
        setContentView(contentView);
    }

    public void initView(int layoutId) {
        // Inflating with a null root drops the layout params of the layout's root; the inflated
        // view is kept for getView.
        view = LayoutInflater.from(mContext).inflate(layoutId, null);
        setContentView(view);
    }

    public View getView() {
        // Returns null unless initView(int) has been called; initView(View) does not update it.
        return view;
    }
}
