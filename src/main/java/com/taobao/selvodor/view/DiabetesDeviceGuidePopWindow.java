/*
 * Shows a full-screen popup of a device tips layout over the host activity's window and closes it
 * on any tap on that layout. initView does the whole setup and display in one call; it needs a
 * non-null view and an Activity context, and otherwise it only logs an error.
 */
package com.taobao.selvodor.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.taobao.selvodor.fd.diabetes.R;
import com.taobao.diandian.util.TaoLog;

public class DiabetesDeviceGuidePopWindow extends PopupWindow {
    private Context context;

    /**
     * Each constructor keeps the context, since initView needs it to inflate the layout and reach
     * the activity window.
     */
    public DiabetesDeviceGuidePopWindow(Context context) {
        super(context);
        this.context = context;
    }

    public DiabetesDeviceGuidePopWindow(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
    }

    public DiabetesDeviceGuidePopWindow(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
    }

    public void initView(View view) {
        if (view != null && context instanceof Activity) {

            View popupView = LayoutInflater.from(context).inflate(
                    R.layout.fd_diabetes_device_tips_info, null);

            this.setContentView(popupView);
            this.setOutsideTouchable(true);
            // make it acts like a normal dialog
            this.setTouchable(true);
            this.setFocusable(true);
            // A background drawable is set because PopupWindow only dismisses on outside touches
            // or Back when it has one.
            this.setBackgroundDrawable(new BitmapDrawable());
            this.setWidth(ListView.LayoutParams.FILL_PARENT);
            this.setHeight(ListView.LayoutParams.FILL_PARENT);

            popupView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                }
            });

            // Anchoring to the decor view with no gravity and zero offsets places the popup at the
            // window's top-left.
            this.showAtLocation(((Activity) context).getWindow().getDecorView(), Gravity.NO_GRAVITY, 0, 0);
        } else {
            TaoLog.Loge("DiabetesDeviceGuidePopWindow", "view is null or context is not Activity");
        }
    }
}
