/*
 * Lists the diabetes doctors a family member has signed with, showing photo, name, title and a
 * renewal banner driven by the remaining days of service. The adapter itself is the click listener
 * for three controls in each row. Each control carries its doctor record as the view tag, and
 * onClick reads that tag back to open a renewal page, post a call event on EventBus, or open an IM
 * conversation. Renewal clicks only open a page after setSignedLinkUrl has supplied a non-empty
 * URL, and getItem is inherited from DdtBaseAdapter.
 */
package com.taobao.selvodor.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.taobao.selvodor.business.out.FamilyInfoOutData;
import com.taobao.selvodor.business.out.SignedDiabetesDoctorOutData;
import com.taobao.selvodor.event.MemberDiabetesCallEvent;
import com.taobao.selvodor.fd.diabetes.R;
import com.taobao.selvodor.im.helper.ImManager;
import com.taobao.selvodor.reslocator.Util;
import com.taobao.selvodor.utHelper.UTHelper;
import com.taobao.selvodor.view.iconfont.IconFont;
import com.taobao.selvodor.view.widget.JKUrlImageView;

import de.greenrobot.event.EventBus;

public class MemberDiabetesSignedDoctorsAdapter extends DdtBaseAdapter<SignedDiabetesDoctorOutData> implements View.OnClickListener {

    /**
     * Base URL for renewals; while it is null or empty, a renewal click only records the tap.
     */
    private String mSignedLinkUrl;

    /**
     * Page and control names passed to UTHelper.ctrlClicked for click statistics.
     */
    private static final String PAGE_NAME = "Page_Selvodor_SugarPanel";
    private static final String SUGAR_PANEL_FEE_BUTTON = "SugarPanel_MoreFee_Button";
    private static final String SUGAR_PANEL_TEL_BUTTON = "SugarPanel_TelAdv_Button";
    private static final String SUGAR_PANEL_PIC_BUTTON = "SugarPanel_ChatAdv_Button";

    private Context mContext;
    /**
     * Member whose doctors are listed. Its memberUserId goes into the renewal URL, and the whole
     * object goes into the call event.
     */
    private FamilyInfoOutData mMember;

    public MemberDiabetesSignedDoctorsAdapter(Context context, FamilyInfoOutData member) {
        mContext = context;
        mMember = member;
    }

    public void setSignedLinkUrl(String url) {
        mSignedLinkUrl = url;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder = null;
        // Rows are recycled, and the ViewHolder kept in the tag avoids repeating findViewById on
        // each bind.
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.fd_member_diabetes_signed_doctors_item, parent, false);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        bindData(viewHolder, (SignedDiabetesDoctorOutData) getItem(position));

        // Only the first row hides its divider. The VISIBLE branch is needed to undo a GONE left
        // on a recycled view that was used at position 0.
        if (0 == position) {
            viewHolder.divider.setVisibility(View.GONE);
        } else {
            viewHolder.divider.setVisibility(View.VISIBLE);
        }

        return convertView;
    }

    private void bindData(ViewHolder holder, SignedDiabetesDoctorOutData doctorData) {
        holder.doctorIcon.setImageUrl(doctorData.photoUrl);
        holder.doctorName.setText(doctorData.doctorName);
        holder.doctorTitle.setText(doctorData.doctorTitle);

        // expiryDate is read as remaining days. Below 0 the service has expired, so the banner
        // turns red and phone consultation is disabled.
        if (doctorData.expiryDate < 0) { //已过期
            holder.renewLayout.setVisibility(View.VISIBLE);
            holder.renew.setText("已过期，去续费");
            holder.renew.setTextColor(mContext.getResources().getColor(R.color.selvodor_ui_color_red_f3304b));
            holder.renewArrow.setTextColor(mContext.getResources().getColor(R.color.selvodor_ui_color_red_f3304b));
            holder.phoneAsk.setEnabled(false);
        } else if (doctorData.expiryDate < 5) { //即将过期
            holder.renewLayout.setVisibility(View.VISIBLE);
            holder.renew.setText((doctorData.expiryDate + 1) + "天后过期，去续费");
            holder.renew.setTextColor(mContext.getResources().getColor(R.color.selvodor_ui_color_yellow_f5a000));
            holder.renewArrow.setTextColor(mContext.getResources().getColor(R.color.selvodor_ui_color_yellow_f5a000));
            holder.phoneAsk.setEnabled(true);
        } else {
            holder.renewLayout.setVisibility(View.GONE);
            holder.phoneAsk.setEnabled(true);
        }

        // Tags and listeners are reset on every bind, so a recycled row's controls point at the
        // doctor now shown rather than an earlier one.
        holder.renewLayout.setTag(doctorData);
        holder.renewLayout.setOnClickListener(this);
        holder.phoneAsk.setOnClickListener(this);
        holder.phoneAsk.setTag(doctorData);
        holder.picAsk.setOnClickListener(this);
        holder.picAsk.setTag(doctorData);
    }

    /**
     * Caches the row's child views; one holder is created per inflated row.
     */
    private class ViewHolder {
        JKUrlImageView doctorIcon;
        TextView doctorName;
        TextView doctorTitle;
        TextView phoneAsk;
        TextView picAsk;
        View renewLayout;
        TextView renew;
        IconFont renewArrow;
        View divider;

        ViewHolder(View contentView) {
            doctorIcon = (JKUrlImageView)contentView.findViewById(R.id.fd_signed_doctors_item_icon);
            ((JKUrlImageView) doctorIcon).setFastCircleViewFeature();
            doctorName = (TextView)contentView.findViewById(R.id.fd_signed_doctors_item_name);
            doctorTitle = (TextView)contentView.findViewById(R.id.fd_signed_doctors_item_title);
            phoneAsk = (TextView)contentView.findViewById(R.id.fd_signed_doctors_item_phone_ask);
            picAsk = (TextView)contentView.findViewById(R.id.fd_signed_doctors_item_pic_ask);
            renewLayout = contentView.findViewById(R.id.fd_signed_doctors_item_renew_layou);
            renew = (TextView)contentView.findViewById(R.id.fd_signed_doctors_item_renew);
            renewArrow = (IconFont)contentView.findViewById(R.id.fd_signed_doctors_item_renew_arrow);
            divider = contentView.findViewById(R.id.fd_signed_doctors_item_divider);
        }
    }

    @Override
    public void onClick(View view) {
        // The tag was set in bindData for each of the three clickable views.
        SignedDiabetesDoctorOutData doctorData = (SignedDiabetesDoctorOutData) view.getTag();
        int id = view.getId();
        if (id == R.id.fd_signed_doctors_item_renew_layou) { // 去续费
            //UT统计点击
            UTHelper.ctrlClicked(getPageName(), SUGAR_PANEL_FEE_BUTTON, new String[0]);
            if (!TextUtils.isEmpty(mSignedLinkUrl)) {
                // Appends doctor, department and member ids plus type=1 to the base URL, joining
                // each parameter with '&' only.
                final String url = mSignedLinkUrl
                        + "&docId=" + doctorData.doctorId + "&departmentId=" + doctorData.departmentId
                        + "&memberUserId=" + mMember.memberUserId + "&type=1"; // type=1 续费
                  Util.openSelvodor(mContext,url,false);
            }
        } else if (id == R.id.fd_signed_doctors_item_phone_ask) { // 电话问医生
            //UT统计点击
            UTHelper.ctrlClicked(getPageName(), SUGAR_PANEL_TEL_BUTTON, new String[0]);
            // Phone consultation is handed off as an event carrying the member and the doctor;
            // this adapter does not place the call itself.
            EventBus.getDefault().post(new MemberDiabetesCallEvent(mMember, doctorData));
        } else if (id == R.id.fd_signed_doctors_item_pic_ask) { // 图文问医生
            //UT统计点击
            UTHelper.ctrlClicked(getPageName(), SUGAR_PANEL_PIC_BUTTON, new String[0]);
            // The two calls differ only in the third argument: false once the service has expired,
            // true otherwise.
            if (doctorData.expiryDate < 0) {
                ImManager.getInstance().OpenConversation(view.getContext(), doctorData.nickName, false, null, null, null);
            } else {
                ImManager.getInstance().OpenConversation(view.getContext(), doctorData.nickName, true, null, null, null);
            }
        }
    }

    private String getPageName() {
        return PAGE_NAME;
    }
}
