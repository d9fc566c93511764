/*
 * Shows a bottom dialog with a cancel and a confirm text view; each tap is forwarded to the
 * IDetachDialogListener and then dismisses the dialog.
 */
package com.taobao.selvodor.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.taobao.selvodor.GlobalConfig;
import com.taobao.selvodor.fd.diabetes.R;

public class DeviceDetachDialog extends BottomDialog {
    private TextView mCancelTV = null;
    private TextView mConfirmTV = null;
    private IDetachDialogListener mListener = null;

    public DeviceDetachDialog(Context context) {
        super(context);
        init();
    }

    private void init() {
        // The layout is inflated with the application context rather than the dialog's context, so
        // theme attributes come from the application.
        View detachDialog = LayoutInflater.from(GlobalConfig.getApplication()).inflate(R.layout.fd_dm_detach_dialog, null);

        mCancelTV = (TextView) detachDialog.findViewById(R.id.detach_cancel);
        mConfirmTV = (TextView) detachDialog.findViewById(R.id.detach_confirm);

        mCancelTV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without a listener a tap does nothing and the dialog stays open; the listener is
                // read at tap time, so it may be set after construction.
                if (mListener != null) {
                    mListener.onCancel(v);
                    dismiss();
                }
            }
        });

        mConfirmTV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) {
                    mListener.onConfirm(v);
                    dismiss();
                }
            }
        });

        this.initView(detachDialog);
    }

    public void setDetachDialogListener(IDetachDialogListener listener) {
        mListener = listener;
    }

    public interface IDetachDialogListener {
        void onCancel(View v);

        void onConfirm(View v);
    }
}
