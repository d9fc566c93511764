/*
 * Builds one record row by inflating a layout into this RelativeLayout and keeping references to
 * its title, date, expandable content, flower icon and ask-method label. Every constructor runs
 * initViews, so the child views exist before any setter is called. The setters only push data into
 * those views: setIsFlower picks a gray or red flower image from a flag, and setAskMethod shows a
 * phone or message label or hides it.
 */
package com.taobao.selvodor.view;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.util.SparseBooleanArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.taobao.selvodor.fd.relatives.R;
import com.taobao.selvodor.view.iconfont.IconFont;
import com.taobao.selvodor.view.widget.ExpandableTextView;

public class OpenUpNoSendFlowerTextView extends RelativeLayout{

    private Context mContext;
    private TextView mTitleName;
    private TextView mTimeText;
    private ExpandableTextView mContentText;
    private ImageView mFlowerBtn;
    private IconFont fd_askMethod;
    public OpenUpNoSendFlowerTextView(Context context) {
        super(context);
        mContext = context;
        initViews();
    }

    public OpenUpNoSendFlowerTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        initViews();
    }

    public OpenUpNoSendFlowerTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        mContext = context;
        initViews();
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public OpenUpNoSendFlowerTextView(Context context, AttributeSet attrs, int defStyle, int defStyleRes) {
        super(context, attrs, defStyle, defStyleRes);
        mContext = context;
        initViews();
    }


    private void initViews() {
        // Passing this as the root attaches the inflated children directly to this layout, so the
        // returned view is this layout and findViewById on either one finds the same children.
        View convertView = inflate(getContext(), R.layout.fd_relatives_adapter_interrogation_record, this);
        mTitleName = (TextView) convertView.findViewById(R.id.fd_doctor_advice_name);
        mTimeText = (TextView) convertView.findViewById(R.id.fd_doctor_advice_date);
        mContentText = (ExpandableTextView) convertView.findViewById(R.id.expandableTextView);
        mFlowerBtn = (ImageView) convertView.findViewById(R.id.fd_doctor_advice_flower);
        fd_askMethod = (IconFont) findViewById(R.id.fd_askMethod);
    }

    public void setContentText(SparseBooleanArray mCollapsedStatus,String cText, int position) {
        // The text is handed to ExpandableTextView together with the shared collapse-state array
        // and the row position.
        mContentText.setText(cText,mCollapsedStatus,position);
    }

    public void setTimeText(String timeText) {
        mTimeText.setText(timeText);
    }

    public void setTitleName(String titleName){
        mTitleName.setText(titleName);
    }

    public void setIsFlower(String flag) {
        // "0" selects the gray image and any other value the red one; flag must not be null
        // because equals is called on it.
        if (flag.equals("0")) {
            mFlowerBtn.setImageDrawable(mContext.getResources().getDrawable(R.drawable.fd_relatives_flower_gray));
        } else {
            mFlowerBtn.setImageDrawable(mContext.getResources().getDrawable(R.drawable.fd_relatives_flower_red));
        }
    }

    public void setAskMethod(String way) {
        // "2" shows the phone label, "1" shows the message label, and any other value hides the
        // label; way must not be null.
        if (way.equals("2")) {
            fd_askMethod.setVisibility(View.VISIBLE);
            // The resources come from the content view, which shares this view's context.
            fd_askMethod.setText(mContentText.getResources().getString(R.string.fd_record_phone));
        } else if (way.equals("1")) {
            fd_askMethod.setVisibility(View.VISIBLE);
            fd_askMethod.setText(mContentText.getResources().getString(R.string.fd_msg));
        } else {
            fd_askMethod.setVisibility(View.GONE);
        }
    }

}
