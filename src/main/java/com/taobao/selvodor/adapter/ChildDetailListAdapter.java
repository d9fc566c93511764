/*
 * Drives a child-care detail list that mixes five row kinds in one ListView: section headers (0),
 * reminder/date sub-headers (1), vaccine rows (2), physical-check rows (3) and knowledge rows (4),
 * chosen by each item's getType(). For each kind, getView inflates its own layout once, stores a
 * matching holder in the view's tag, then calls the matching init method. That method reads the
 * holder back from the tag and uses the item's type name string to decide what to show. The
 * babyId, vaccineDate and healthDate fields are set from outside and change how the header rows
 * look. Setting them does not redraw anything, so they must be set before the rows are bound or
 * followed by notifyDataSetChanged.
 */
package com.taobao.selvodor.adapter;

import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.TextAppearanceSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.taobao.selvodor.GlobalConfig;
import com.taobao.selvodor.business.BabyBusiness;
import com.taobao.selvodor.business.out.FdChildDetailData;
import com.taobao.selvodor.business.out.FdChildKnowledgeOutData;
import com.taobao.selvodor.business.out.FdChildPhysicalOutData;
import com.taobao.selvodor.business.out.FdChildVaccineCategoryOutData;
import com.taobao.selvodor.fd.baby.R;
import com.taobao.selvodor.utils.DateTimeUtil;
import com.taobao.selvodor.view.widget.JKUrlImageView;

import java.util.ArrayList;
import java.util.List;

public class ChildDetailListAdapter extends BaseAdapter {
    private Context mContext;
    /**
     * Must match the number of distinct getType() values (0 to 4), because ListView keeps one
     * recycle pool per view type and expects every type to fall in 0..count-1.
     */
    private static final int VIEW_TYPE_NUM = 5;
    private BabyBusiness familyDoctorBusiness;
    /**
     * Never null: setData ignores null, and this empty list is the starting value. setData stores
     * the caller's list itself, so clear() empties that same list.
     */
    private List<FdChildDetailData> data = new ArrayList<FdChildDetailData>();
    private String healthId;
    /**
     * Formatted with DateTimeUtil.strToDate and the pattern "yyyy-MM-dd" for the VACCINE_TITLE1
     * row.
     */
    private String vaccineDate;
    private String healthDate;
    /**
     * When this is null or empty, the header rows switch to a prompt form: the "more" controls and
     * dates are hidden and the calculate text is shown.
     */
    private String babyId;

    public ChildDetailListAdapter(Context context) {
        this.mContext = context;
    }

    public void setHealthId(String healthId) {
        this.healthId = healthId;
    }

    public void setFamilyDoctorBusiness(BabyBusiness familyDoctorBusiness) {
        this.familyDoctorBusiness = familyDoctorBusiness;
    }

    public void setHealthDate(String healthDate) {
        this.healthDate = healthDate;
    }

    public void setVaccineDate(String vaccineDate) {
        this.vaccineDate = vaccineDate;
    }

    public List<FdChildDetailData> getData() {
        return data;
    }

    public String getBabyId() {
        return babyId;
    }

    public void setBabyId(String babyId) {
        this.babyId = babyId;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // ListView only passes a convertView created for the same view type, so the tag cast in
        // each init method matches the holder class made in that case.
        int type = getItemViewType(position);
        FdChildDetailData data = getItem(position);
        LayoutInflater inflater = LayoutInflater.from(GlobalConfig.getApplication());
        switch (type) {
            case 0:
                // Each case works the same way: inflate and cache the holder when there is no
                // recycled view, then bind in both branches. The tag must be set before the init
                // call because the init method reads the holder from it.
                if (convertView == null) {
                    ViewHolderFirstTitle viewHolderVaccineTitle = new ViewHolderFirstTitle();
                    convertView = inflater.inflate(R.layout.fd_activity_childcare_detail_item0, null);
                    viewHolderVaccineTitle.typeTv = (TextView) convertView.findViewById(R.id.type_tv);
                    viewHolderVaccineTitle.typeIv = (ImageView) convertView.findViewById(R.id.type_iv);
                    viewHolderVaccineTitle.moreIv = (ImageView) convertView.findViewById(R.id.more_iv);
                    viewHolderVaccineTitle.moreTv = (TextView) convertView.findViewById(R.id.more_tv);
                    viewHolderVaccineTitle.view = (RelativeLayout) convertView.findViewById(R.id.item0_view);
                    convertView.setTag(viewHolderVaccineTitle);
                    // The holder is created and stored in the tag just above, so the init call can
                    // read it back from there.
                    initViewHolderFirstTitle(convertView, data);
                } else {
                    initViewHolderFirstTitle(convertView, data);
                }
                break;

            case 1:
                if (convertView == null) {
                    ViewHolderSecondTitle viewHolderHealthTitle = new ViewHolderSecondTitle();
                    convertView = inflater.inflate(R.layout.fd_activity_childcare_detail_item1, null);
                    viewHolderHealthTitle.iconIv = (ImageView) convertView.findViewById(R.id.icon_iv);
                    viewHolderHealthTitle.titleTv = (TextView) convertView.findViewById(R.id.title_tv);
                    viewHolderHealthTitle.dateIv = (TextView) convertView.findViewById(R.id.date_tv);
                    viewHolderHealthTitle.view = (RelativeLayout) convertView.findViewById(R.id.item1_view);
                    viewHolderHealthTitle.editDateIv = (ImageView) convertView.findViewById(R.id.date_edit_iv);
                    convertView.setTag(viewHolderHealthTitle);
                    initViewHolderSecondTitle(convertView, data);
                } else {
                    initViewHolderSecondTitle(convertView, data);
                }
                break;

            case 2:
                if (convertView == null) {
                    ViewHolderVaccineList viewHolderVaccineList = new ViewHolderVaccineList();
                    convertView = inflater.inflate(R.layout.fd_childvaccine_detail_item, null);
                    viewHolderVaccineList.titleTv = (TextView) convertView.findViewById(R.id.title);
                    viewHolderVaccineList.descTv = (TextView) convertView.findViewById(R.id.desc);
                    viewHolderVaccineList.necessaryFlagTv = (TextView) convertView.findViewById(R.id.necessary_flag);
                    convertView.setTag(viewHolderVaccineList);
                    initViewHolderVaccineList(convertView, data);
                } else {
                    initViewHolderVaccineList(convertView, data);
                }
                break;

            case 3:
                if (convertView == null) {
                    ViewHolderHealthList viewHolderHealthList = new ViewHolderHealthList();
                    convertView = inflater.inflate(R.layout.fd_childphysical_item, null);
                    viewHolderHealthList.titleTv = (TextView) convertView.findViewById(R.id.title);
                    convertView.setTag(viewHolderHealthList);
                    initViewHolderHealthList(convertView, data);
                } else {
                    initViewHolderHealthList(convertView, data);
                }
                break;

            case 4:
                if (convertView == null) {
                    ViewHolderKnowledgeList viewHolderKnowledgeList = new ViewHolderKnowledgeList();
                    convertView = inflater.inflate(R.layout.fd_childgrowknowledge_item, null);
                    viewHolderKnowledgeList.titleTv = (TextView) convertView.findViewById(R.id.title);
                    viewHolderKnowledgeList.contentTv = (TextView) convertView.findViewById(R.id.content);
                    viewHolderKnowledgeList.picIv = (JKUrlImageView) convertView.findViewById(R.id.pic_iv);
                    convertView.setTag(viewHolderKnowledgeList);
                    initViewHolderKnowledgeList(convertView, data);
                } else {
                    initViewHolderKnowledgeList(convertView, data);
                }
                break;

            default:
                break;
        }
        return convertView;
    }

    public void initViewHolderFirstTitle(View convertView, FdChildDetailData data) {
        ViewHolderFirstTitle holder = (ViewHolderFirstTitle) convertView.getTag();
        // Type 0 rows are told apart by name. The vaccine header shows "more" only when a baby id
        // is known, the health header never shows it, and the knowledge header always does. Any
        // other name leaves the recycled view as it was.
        if (data.getTypeName().equals("VACCINE_TITLE0")) {
            holder.typeIv.setImageResource(R.drawable.fd_child_vaccine_icon);
            holder.typeTv.setText(R.string.ddt_fd_child_vacc);
            if (TextUtils.isEmpty(babyId)) {
                holder.moreTv.setVisibility(View.GONE);
                holder.moreIv.setVisibility(View.GONE);
            } else {
                holder.moreTv.setVisibility(View.VISIBLE);
                holder.moreIv.setVisibility(View.VISIBLE);
            }
        } else if (data.getTypeName().equals("HEALTH_TITLE0")) {
            holder.typeIv.setImageResource(R.drawable.fd_child_physical_icon);
            holder.typeTv.setText(R.string.ddt_fd_child_health);
            holder.moreTv.setVisibility(View.GONE);
            holder.moreIv.setVisibility(View.GONE);
        } else if (data.getTypeName().equals("KNOWLEDGE_TITLE")) {
            holder.typeIv.setImageResource(R.drawable.fd_child_knowledge_icon);
            holder.typeTv.setText(R.string.ddt_fd_child_knowledge);
            holder.moreTv.setVisibility(View.VISIBLE);
            holder.moreIv.setVisibility(View.VISIBLE);
        }
    }

    public void initViewHolderSecondTitle(View convertView, FdChildDetailData data) {
        ViewHolderSecondTitle holder = (ViewHolderSecondTitle) convertView.getTag();
        // In the vaccine reminder the edit icon is always hidden. With a baby id the date is
        // shown, and when strToDate returns null the date view keeps whatever text it already
        // held.
        if (data.getTypeName().equals("VACCINE_TITLE1")) {
            holder.iconIv.setImageResource(R.drawable.fd_child_alarm_icon);
            holder.editDateIv.setVisibility(View.GONE);

            if (TextUtils.isEmpty(babyId)) {
                holder.titleTv.setText(R.string.ddt_fd_child_calculate);
                holder.editDateIv.setVisibility(View.GONE);
                holder.dateIv.setVisibility(View.GONE);
            } else {
                String tempDate = DateTimeUtil.strToDate(vaccineDate, "yyyy-MM-dd");
                if (tempDate != null) {
                    holder.dateIv.setText(tempDate);
                }
                holder.titleTv.setText(R.string.ddt_fd_child_next_vacc);
                holder.dateIv.setVisibility(View.VISIBLE);
            }

        } else if (data.getTypeName().equals("HEALTH_TITLE1")) {
            holder.iconIv.setImageResource(R.drawable.fd_child_alarm_icon);
            if (TextUtils.isEmpty(babyId)) {
                holder.titleTv.setText(R.string.ddt_fd_child_calculate);
                holder.editDateIv.setVisibility(View.GONE);
                holder.dateIv.setVisibility(View.GONE);
            } else {
                holder.titleTv.setText(R.string.ddt_fd_child_next_health);
                holder.editDateIv.setVisibility(View.VISIBLE);
                holder.dateIv.setVisibility(View.VISIBLE);
            }

            if (!TextUtils.isEmpty(healthDate)) {
                String tempDate = DateTimeUtil.strToDate(healthDate, "yyyy-MM-dd");
                if (tempDate != null) {
                    holder.dateIv.setText(tempDate);
                }
            }

        }
    }

    public void initViewHolderVaccineList(View convertView, FdChildDetailData data) {
        ViewHolderVaccineList holder = (ViewHolderVaccineList) convertView.getTag();
        // With both parts present the title is name, two spaces, then dose order, and the span
        // covers everything after the name. For example, name "BCG" (length 3) and order "1st"
        // give "BCG  1st" (length 8), so characters 3 to 8, "  1st", take style_child.
        if (data.getTypeName().equals("VACCINE_LIST")) {
            FdChildVaccineCategoryOutData vaccineData = (FdChildVaccineCategoryOutData) data.getObject();
            String inoculateTimesOrder = vaccineData.getInoculateTimesOrder();
            String name = vaccineData.getVaccineName();
            // When the name is empty the title view is not updated and keeps its previous text.
            if (!TextUtils.isEmpty(name)) {
                if (!TextUtils.isEmpty(inoculateTimesOrder)) {
                    String title = name + "  " + inoculateTimesOrder;
                    int length1 = title.length();
                    int length2 = name.length();
                    SpannableString styledText = new SpannableString(title);
                    styledText.setSpan(new TextAppearanceSpan(mContext, R.style.style_child), length2, length1,
                            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    holder.titleTv.setText(styledText, TextView.BufferType.SPANNABLE);
                } else {
                    holder.titleTv.setText(name);
                }
            }
            // When there is no prevented-illness text, the description is cleared.
            if (vaccineData.getPreventIllness() != null) {
                holder.descTv.setText(vaccineData.getPreventIllness());
            } else {
                holder.descTv.setText("");
            }
            // The "must" badge appears only when the flag, once trimmed, is exactly "1". For
            // example " 1" shows it, while null, "", "0" and "true" hide it.
            if (vaccineData.getNecessaryFlag() == null || !vaccineData.getNecessaryFlag().trim().equals("1")) {
                holder.necessaryFlagTv.setVisibility(View.GONE);
            } else {
                holder.necessaryFlagTv.setVisibility(View.VISIBLE);
                holder.necessaryFlagTv.setText(R.string.ddt_fd_child_must);
            }

        }
    }

    public void initViewHolderHealthList(View convertView, FdChildDetailData data) {
        ViewHolderHealthList holder = (ViewHolderHealthList) convertView.getTag();
        // The name is trimmed before display; a null item or a null name leaves the recycled title
        // unchanged.
        if (data.getTypeName().equals("HEALTH_LIST")) {
            final FdChildPhysicalOutData healthBabyHealthData = (FdChildPhysicalOutData) data.getObject();
            if (healthBabyHealthData != null && healthBabyHealthData.getHealthName() != null) {
                holder.titleTv.setText(healthBabyHealthData.getHealthName().trim());
            }
        }
    }

    public void initViewHolderKnowledgeList(View convertView, FdChildDetailData data) {
        ViewHolderKnowledgeList holder = (ViewHolderKnowledgeList) convertView.getTag();
        // Each field is written only when it is non-null, so a missing title, content or image URL
        // leaves the recycled view's earlier value in place. The fallback drawables are set only
        // when a URL exists.
        if (data.getTypeName().equals("KNOWLEDGE_LIST")) {
            final FdChildKnowledgeOutData knowledgeData = (FdChildKnowledgeOutData) data.getObject();
            if (knowledgeData != null) {
                if (knowledgeData.getTitle() != null) {
                    holder.titleTv.setText(knowledgeData.getTitle());
                }
                if (knowledgeData.getContent() != null) {
                    holder.contentTv.setText(knowledgeData.getContent());
                }
                if (knowledgeData.getImgUrl() != null) {
                    holder.picIv.setImageUrl(knowledgeData.getImgUrl());
                    holder.picIv.setLoadFailImageResource(R.drawable.selvodor_default_no_bg);
                    holder.picIv.setPlaceHoldImageResId(R.drawable.selvodor_default_no_bg);
                    holder.picIv.setErrorImageResId(R.drawable.selvodor_default_no_bg);
                }
            }
        }
    }

    /**
     * A null argument keeps the current list. No redraw happens here, so the caller follows with
     * notifyDataSetChanged.
     */
    public void setData(List<FdChildDetailData> data) {
        if (data != null) {
            this.data = data;
        }
    }

    public long getItemId(int position) {
        return position;
    }

    public FdChildDetailData getItem(int position) {
        // Positions outside 0..size-1 throw from List.get.
        return data.get(position);
    }

    public int getCount() {
        return data.size();
    }

    /**
     * Unlike setData, this redraws immediately, and the list becomes empty.
     */
    public void clear() {
        data.clear();
        this.notifyDataSetChanged();
    }

    /**
     * The view type comes straight from the item's getType() and selects the case in getView.
     */
    @Override
    public int getItemViewType(int position) {
        FdChildDetailData fdChildVaccineOutData = getItem(position);
        return fdChildVaccineOutData == null ? -1 : fdChildVaccineOutData.getType();
    }

    @Override
    public int getViewTypeCount() {
        return VIEW_TYPE_NUM;
    }

    /**
     * Marker type with no members, shared by the five holder classes below.
     */
    interface ViewHolder {
    }

    /**
     * Holder for type 0 header rows: icon, title and the optional "more" text and arrow.
     */
    class ViewHolderFirstTitle implements ViewHolder {
        public RelativeLayout view;
        public ImageView typeIv;
        public TextView typeTv;
        public ImageView moreIv;
        public TextView moreTv;
    }

    /**
     * Holder for type 1 reminder rows: icon, title, date text and the edit-date icon.
     */
    class ViewHolderSecondTitle implements ViewHolder {
        public RelativeLayout view;
        public ImageView iconIv;
        public TextView titleTv;
        public TextView dateIv;
        public ImageView editDateIv;
    }

    /**
     * Holder for type 2 vaccine rows: styled title, prevented-illness text and the "must" badge.
     */
    class ViewHolderVaccineList implements ViewHolder {
        public TextView titleTv;
        public TextView descTv;
        public TextView necessaryFlagTv;
    }

    class ViewHolderHealthList implements ViewHolder {
        public TextView titleTv;
    }

    /**
     * Holder for type 4 knowledge rows: title, body text and a URL-loaded picture.
     */
    class ViewHolderKnowledgeList implements ViewHolder {
        public TextView titleTv;
        public TextView contentTv;
        public JKUrlImageView picIv;
    }
}
