/*
 * Shows a full-screen popup that draws a guide image next to a given view in the host activity and
 * closes on any tap. initView reads the view's position in the window, places the drawable so it
 * fits on screen and shows the popup centred over the decor view. It needs a non-null view and
 * drawable and an Activity context; otherwise it only logs an error.
 */
package com.taobao.selvodor.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;

import com.taobao.selvodor.fd.diabetes.R;
import com.taobao.selvodor.utils.Utils;
import com.taobao.diandian.util.TaoLog;
import com.taobao.mobile.dipei.util.Constants;

public class DiabetesGuidePopWindow extends PopupWindow {
    private Context context;

    public DiabetesGuidePopWindow(Context context) {
        super(context);
        this.context = context;
    }

    public DiabetesGuidePopWindow(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
    }

    public DiabetesGuidePopWindow(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
    }

    public void initView(View view, Drawable drawable) {
        if (view != null && drawable != null && context instanceof Activity) {
            int[] location = new int[2];
            view.getLocationInWindow(location);
            int x = location[0];
            int y = location[1];
            View popupView = LayoutInflater.from(context).inflate(
                    R.layout.fd_diabetes_guide_popwindow, null);
            ImageView imageView = (ImageView) popupView.findViewById(R.id.guide_img);
            RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(
                    RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            int statusBarHeight = Constants.statusBarHeight;
            int contentTop = ((Activity) context).getWindow().getDecorView().findViewById(Window.ID_ANDROID_CONTENT).getTop();
            //计算出来的标题栏高度
            int titleBarHeight = contentTop - statusBarHeight;
            int screenWidth = Utils.getScreenSize().widthPixels;

            int imgWidth = drawable.getMinimumWidth();
            int imgHeight = drawable.getMinimumHeight();
            // If the image would run past the right edge, it is pinned to that edge: with screen
            // 1080, x 900 and width 300, 180 < 300, so the left margin is 780.
            if (screenWidth - x < imgWidth) {
                lp.leftMargin = screenWidth - imgWidth;
            } else {
                lp.leftMargin = x;
            }

            int top = (y + titleBarHeight - drawable.getMinimumHeight());
            // The image is moved up by its own height from the view's offset plus the title bar;
            // when that top would be less than one image height, the title bar height plus the
            // image height is used instead. Example: y 400, title bar 100 and height 200 give 300,
            // used as is; y 150 gives 50, so the margin becomes 300.
            if(top < imgHeight){
                lp.topMargin = titleBarHeight +  imgHeight;
            }else {
                lp.topMargin = (y + titleBarHeight - drawable.getMinimumHeight());
            }
            imageView.setLayoutParams(lp);
            imageView.setImageDrawable(drawable);

            this.setContentView(popupView);
            this.setOutsideTouchable(true);
            // make it acts like a normal dialog
            this.setTouchable(true);
            this.setFocusable(true);
            this.setBackgroundDrawable(new BitmapDrawable());
            this.setWidth(ListView.LayoutParams.FILL_PARENT);
            this.setHeight(ListView.LayoutParams.FILL_PARENT);

            popupView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                }
            });

            this.showAtLocation(((Activity) context).getWindow().getDecorView(), Gravity.CENTER, 0, 0);
        } else {
            TaoLog.Loge("DiabetesGuidePopWindow", "view is null or drawable is null or context is not Activity");
        }
    }
}
