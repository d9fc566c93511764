/*
 * Dialog whose content view is inflated from a layout id given after construction; getView returns
 * null until initView has run.
 */
package com.taobao.selvodor.view;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.taobao.selvodor.fd.diabetes.R;

/**
 * 可通过布局id更换内容view的dialog
 */
public class DiabetesDialog extends Dialog {
    private Context mContext;

    private View view;


    /**
     * Uses the BaseDialog style as the theme.
     */
    public DiabetesDialog(Context context, boolean enableCancel) {
        this(context, R.style.BaseDialog, enableCancel);
    }


    public DiabetesDialog(Context context, int theme, boolean enableCancel) {
        super(context, theme);
        this.mContext = context;
        // Controls only cancelling by a touch outside; cancelling with the back key is not changed
        // here.
        setCanceledOnTouchOutside(enableCancel);
    }


    public void initView(int layoutId) {
        LayoutInflater inflater = LayoutInflater.from(mContext);
        // Inflated with a null parent, so the layout root's own layout_* attributes are not
        // applied.
        view = inflater.inflate(layoutId, (ViewGroup) null);
        setContentView(view);
    }

    public View getView() {
        return view;
    }
}
