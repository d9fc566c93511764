/*
 * Binds a list of health-service rows from a private copy of FiHealthService entries, choosing
 * icon glyph, colors, texts and an optional action button by each entry's type (0 to 8) and
 * status. getView resets a recycled row, then each type branch turns on only the description views
 * it fills, using shared helpers; family-doctor rows also narrow their first description once
 * layout has measured them. Row taps go through ItemClickListener to a per-type navigation helper,
 * while action-button taps go through ButtonActionListener, which opens the entry's button action
 * at once when logged in, or stores the entry and asks for login. LoginHandleMessage later
 * finishes that stored jump, so mJumpType and mNeedJumpService must be set before reLogin is
 * called.
 */
package com.taobao.selvodor.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.TextView;

import com.taobao.selvodor.business.out.FiHeadPortraitInfo;
import com.taobao.selvodor.business.out.FiHealthService;
import com.taobao.selvodor.fd.relatives.R;
import com.taobao.selvodor.model.UserInfo;
import com.taobao.selvodor.reslocator.Util;
import com.taobao.selvodor.view.iconfont.IconFont;
import com.taobao.diandian.util.TaoLog;
import com.taobao.mobile.dipei.login.LoginUtil;
import com.taobao.mobile.dipei.util.ActivityJumpUtil;
import com.taobao.statistic.CT;
import com.taobao.statistic.TBS;

import java.util.ArrayList;
import java.util.List;

public class FiListViewAdapter extends BaseAdapter {

    private static final String TAG = "ali_FiListViewAdapter";

    /**
     * Sentinel for enableDesc3Tv meaning "keep the desc3 appearance that resetView already
     * applied" instead of setting a style resource.
     */
    private static final int DO_NOT_CHANGE_APPEARENCE = -1;
    /**
     * Owned by the adapter: filled only through copyData, so callers' lists and the list handed
     * out by getData are never this instance.
     */
    private List<FiHealthService> mData = new ArrayList<>();

    private Context mContext;
    /**
     * Screen density from the context's resources; the dp constants below are multiplied by it to
     * get pixels for the width estimates.
     */
    private float density;
    /**
     * Supplied by the caller; only widthPixels is read, as the full row width available to the
     * width estimates.
     */
    private DisplayMetrics mDisplayMatrics;
    /**
     * When false, the weather row shows the entry's desc1 as is instead of composing city,
     * conditions and temperature; starts true.
     */
    private boolean mObtainedMeWeatherInfo = true;

    /**
     * Sizes in dp used by setFdDesc1Width and weatherInfoTooLong; DESC1_PADDING_LEFT is multiplied
     * by density as well, so it is treated as dp too, and the estimates only hold while these
     * values agree with the row layout.
     */
    public static final int WEATHER_TEXT_DESC1_TEXT_SIZE_DP = 14;
    public static final int ITEM_PADDING_LEFT_RIGHT_DP = 30;
    public static final int ICON_SIZE_DP = 30;
    public static final int TITLE_PADDING_LEFT_DP = 6;
    public static final int DESC1_PADDING_LEFT = 3;
    private LoginUtil mLoginUtil;
    /**
     * Pending-jump marker: -1 means nothing waits, 1 means an action-button jump waits for login;
     * onLoginSuccess acts only on 1.
     */
    private int mJumpType = -1;
    /**
     * The entry whose button action is opened after login succeeds; cleared together with
     * mJumpType.
     */
    private FiHealthService mNeedJumpService;
    /**
     * Member the list is shown for; decides whether action buttons appear and supplies the member
     * id and relation name to clicks and jumps. Null until setHeadPortraitInfo is called.
     */
    private FiHeadPortraitInfo mHeadPortraitInfo;

    public FiListViewAdapter(Context context, List<FiHealthService> data, DisplayMetrics displayMetrics) {
        this.mContext = context;
        mData = copyData(data);
        this.mDisplayMatrics = displayMetrics;
        this.density = mContext.getResources().getDisplayMetrics().density;
        // Login results from LoginUtil come back as messages to LoginHandleMessage, which reaches
        // this adapter's pending-jump state.
        mLoginUtil = new LoginUtil(new LoginHandleMessage());
    }

    /**
     * Builds a fresh list with a new FiHealthService constructed from each entry; null or empty
     * input gives an empty list, never null, so mData always holds a list.
     */
    private List<FiHealthService> copyData(List<FiHealthService> data) {
        List<FiHealthService> result = new ArrayList<FiHealthService>();
        if (data != null && data.size() != 0) {
            for (FiHealthService i : data) {
                result.add(new FiHealthService(i));
            }
        }
        return result;
    }

    public void setHeadPortraitInfo(FiHeadPortraitInfo headPortraitInfo) {
        mHeadPortraitInfo = headPortraitInfo;
    }

    @Override
    public int getCount() {
        TaoLog.Logd(TAG, "mData: " + mData);
        // Count is the number of entries, zero for an empty copy.
        int count = mData == null ? 0 : mData.size();
        TaoLog.Logd(TAG, "getCount: " + count);
        return count;
    }

    public void setObtainedMeWeatherInfo(boolean obtained) {
        this.mObtainedMeWeatherInfo = obtained;
    }


    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Only a fresh row is inflated; a recycled row still carries the views, styles and
        // visibility of whatever position it showed before, which is why the steps below reset
        // them.
        if (convertView == null) {
            LayoutInflater li =
                    (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = li.inflate(R.layout.selvodor_fi_info_item, null);
        }

        // Positions past the end or holding a null entry return the row without binding it.
        if (mData == null || mData.size() <= position || mData.get(position) == null) {
            return convertView;
        }
        FiHealthService info = (FiHealthService) getItem(position);

        // Entries of type -1 are left unbound; types outside 0 to 8 get only the shared resets
        // below, since the switch has no default.
        if (info != null && info.getType() != -1) {
            int type = info.getType();
            // The entry is stored in the row's tag so ItemClickListener can read it back on tap; a
            // new listener is attached on every bind.
            convertView.setTag(info);
            convertView.setOnClickListener(new ItemClickListener());
            IconFont icon = (IconFont) convertView.findViewById(R.id.info_ic);
            TextView title = (TextView) convertView.findViewById(R.id.info_title);
            TextView desc1 = (TextView) convertView.findViewById(R.id.info_desc1);
            TextView desc2 = (TextView) convertView.findViewById(R.id.info_desc2);
            TextView desc3 = (TextView) convertView.findViewById(R.id.info_desc3);

            Button actionButton = (Button) convertView.findViewById(R.id.action_button);
            actionButton.setOnClickListener(new ButtonActionListener());
            // Every bind first restores desc1's base style because several branches below switch
            // it to other styles.
            desc1.setTextAppearance(mContext, R.style.selvodor_fi_info_detail_style);
            // setFdDesc1Width may have narrowed desc1 for an earlier item, so its width, line mode
            // and ellipsis are restored here too.
            desc1.setMinWidth(0);
            desc1.setMaxWidth(Integer.MAX_VALUE);
            desc1.setSingleLine(false);
            desc1.setEllipsize(null);

            // resetView hides desc2 and desc3 and restores their base styles, and the button is
            // hidden here, so each branch only needs to show what it fills.
            resetView(convertView);
            actionButton.setVisibility(View.GONE);
            // Starts empty so branches can append to it and so desc2 receives an empty string
            // rather than null when nothing is appended.
            String text = "";
            switch (type) {
                case 0:{ // 天气
                    icon.setText(mContext.getResources().getString(R.string.selvodor_fi_weather_icon_new));
                    icon.setTextColor(mContext.getResources().getColor(R.color.selvodor_ui_color_green_00caab));

                    title.setText(info.getTypeName());
                    // The full form (city, conditions, temperature, air quality) is tried first;
                    // if the width estimate says it does not fit, the short form without city and
                    // conditions is used, e.g. "City,Sunny,25°,Good" becomes "25°,Good".
                    if (mObtainedMeWeatherInfo) {
                        text = composeWeatherInfo(info, true);
                        if (weatherInfoTooLong(icon, title, desc1, info.getTypeName(), text)) {
                            text = composeWeatherInfo(info, false);
                        }
                    } else {
                        if (info.getDesc1() != null) {
                            text = info.getDesc1();
                        }
                    }
                    desc1.setText(text);
                    TaoLog.Logd(TAG, info.toString());
                    break;
                }

                // The sports row ignores status: it always shows a grey icon, the unopened style
                // and a fixed prompt string.
                case 1:{ // 运动
                    icon.setText(mContext.getResources().getString(R.string.selvodor_fi_sports_icon_new));
                    icon.setTextColor(mContext.getResources().getColor
                            (R.color.selvodor_ui_color_gray_cccccc));
                    desc1.setTextAppearance(mContext,
                            R.style.selvodor_fi_info_detail_service_unopened_style);
                    title.setText(info.getTypeName());
                    desc1.setText(
                            mContext.getResources().getString(R.string.selvodor_prompt_android_not_support_sports));
                    break;
                }

                case 2:{ // 血糖
                    icon.setText(mContext.getResources().getString(R.string.selvodor_fi_diabetes_icon_new));
                    title.setText(info.getTypeName());
                    icon.setTextColor(mContext.getResources().getColor(R.color.selvodor_ui_color_red_f182aa));
                    // Status 0 shows the not-opened look with a possible action button; 1 shows
                    // date and desc1 in desc1, the reading in desc2 and the level in desc3; 2 and
                    // 3 show desc1 only.
                    if (info.getStatus() == 0) {
                        serviceNotOpened(info, icon, desc1, actionButton);
                    } else if (info.getStatus() == 1) {
                        text = info.getDate() + "," + info.getDesc1();
                        desc1.setText(text);
                        // The reading gets a trailing space appended before it is shown; when it
                        // is null desc2 stays hidden.
                        text = info.getBloodSugarCount();
                        if (text != null) {
                            text += " ";
                            enableDesc2Tv(convertView, text);
                        }
                        text = info.getLevel();
                        // The level keeps the level style that resetView applied; a null level
                        // leaves desc3 hidden.
                        enableDesc3Tv(convertView, text, DO_NOT_CHANGE_APPEARENCE);

                    } else if (info.getStatus() == 2 || info.getStatus() == 3) {
                        serviceOpenedNoData(info, desc1, desc2, desc3, actionButton);
                    }
                    break;
                }

                case 3:{ // 家庭医生
                    icon.setText(mContext.getResources().getString(R.string.selvodor_fi_fd_icon_new));
                    title.setText(info.getTypeName());
                    icon.setTextColor(mContext.getResources().getColor(R.color.selvodor_ui_color_blue_00C0F4));
                    if (info.getStatus() == 0) {
                        serviceNotOpened(info, icon, desc1, actionButton);
                    } else if (info.getStatus() == 1) {
                        // The doctor name replaces desc1 and takes the doctor style only when
                        // present; otherwise desc1 keeps what earlier binds left.
                        if (info.getDoctorname() != null) {
                            desc1.setText(info.getDoctorname());
                            desc1.setTextAppearance(mContext,
                                    R.style.selvodor_fi_info_detail_for_doctor_style);
                        }
                        // desc2 gets desc1 plus the professional text only when both exist;
                        // otherwise it is shown with an empty string.
                        if (info.getDesc1() != null && info.getProfessional() != null) {
                            text += info.getDesc1();
                            text += info.getProfessional();
                        }
                        enableDesc2Tv(convertView, text);
                        ((TextView) convertView.findViewById(R.id.info_desc2)).setTextAppearance(
                                mContext, R.style.selvodor_fi_info_detail_style);

                        enableButton(actionButton, info);
                        // Copies captured for the layout listener, which runs after this method
                        // has returned.
                        final String fakeDesc2 = text;
                        final String finalTitlestr = info.getTypeName();
                        final String desc1Str = info.getDoctorname();
                        ViewTreeObserver vto = actionButton.getViewTreeObserver();
                        // desc1 and the button have no width until layout runs, so the narrowing
                        // waits for the next global layout; the listener removes itself so it runs
                        // only once per bind.
                        vto.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {

                            @Override
                            public void onGlobalLayout() {
                                setFdDesc1Width(desc1, desc1Str, actionButton, fakeDesc2, title,
                                        finalTitlestr);

                                ViewTreeObserver obs = actionButton.getViewTreeObserver();
                                obs.removeGlobalOnLayoutListener(this);
                            }
                        });
                    } else if (info.getStatus() == 2) {
                        // Status 2 shows the signed count in desc2 with the number style and desc2
                        // text in desc3 with the detail style.
                        desc1.setText(info.getDesc1());
                        text = info.getSignCount();
                        enableDesc2Tv(convertView, text);
                        TextView countTV = ((TextView) convertView.findViewById(R.id.info_desc2));
                        countTV.setTextAppearance(mContext, R.style.selvodor_fi_number_style);
                        text = info.getDesc2();
                        enableDesc3Tv(convertView, text, R.style.selvodor_fi_info_detail_style);
                    }
                    break;
                }

                case 4:{ // 用药助手
                    icon.setText(mContext.getResources().getString(R.string.selvodor_fi_drug_admin_icon_new));
                    title.setText(info.getTypeName());
                    desc1.setText(info.getDesc1());
                    icon.setTextColor(mContext.getResources().getColor(R.color.selvodor_ui_color_violet_c88ce5));
                    // Any status other than 0 shows the drug count in desc2 and desc2 text in
                    // desc3; null values leave those views hidden.
                    if (info.getStatus() == 0) {
                        serviceNotOpened(info, icon, desc1, actionButton);
                    } else {
                        text = info.getDrugcount();
                        enableDesc2Tv(convertView, text);
                        text = info.getDesc2();
                        enableDesc3Tv(convertView, text, R.style.selvodor_fi_info_detail_style);
                    }
                    break;
                }

                case 5:{ // 儿童关怀
                    icon.setText(
                            mContext.getResources().getString(R.string.selvodor_fi_vaccinum_icon_new));
                    title.setText(info.getTypeName());
                    desc1.setText(info.getDesc1());
                    icon.setTextColor(mContext.getResources().getColor(R.color.selvodor_ui_color_green_62BF40));
                    // Any status other than 0 shows the date in desc2.
                    if (info.getStatus() == 0) {
                        serviceNotOpened(info, icon, desc1, actionButton);
                    } else {
                        text = info.getDate();
                        enableDesc2Tv(convertView, text);
                    }
                    break;
                }

                // Blood pressure and weight rows share the same helpers and differ only in glyph
                // and color.
                case 6:{ // 血压
                    icon.setText(mContext.getResources().getString(R.string.selvodor_fi_blood_pressure_icon));
                    title.setText(info.getTypeName());
                    desc1.setText(info.getDesc1());
                    icon.setTextColor(mContext.getResources().getColor(R.color.selvodor_fd_relatives_color_7298eb));
                    if (info.getStatus() == 0) {
                        serviceNotOpenedNew(info, icon, desc1, actionButton);
                    } else if (info.getStatus() == 1) {
                        setMeassureVlaueStyle(info, convertView, desc1);
                    } else if (info.getStatus() == 2 || info.getStatus() == 3) {
                        serviceOpenedNoData(info, desc1, desc2, desc3, actionButton);
                    }
                    break;
                }

                case 7:{ // 体重
                    icon.setText(mContext.getResources().getString(R.string.selvodor_fi_weight_icon));
                    title.setText(info.getTypeName());
                    desc1.setText(info.getDesc1());
                    icon.setTextColor(mContext.getResources().getColor
                            (R.color.selvodor_fd_relatives_color_b7d234));
                    if (info.getStatus() == 0) {
                        serviceNotOpenedNew(info, icon, desc1, actionButton);
                    } else if (info.getStatus() == 1) {
                        setMeassureVlaueStyle(info, convertView, desc1);
                    } else if (info.getStatus() == 2 || info.getStatus() == 3) {
                        serviceOpenedNoData(info, desc1, desc2, desc3, actionButton);
                    }
                    break;
                }

                case 8:{ // 孕前指导
                    icon.setText(mContext.getResources().getString(R.string.selvodor_fi_pre_pregnant_icon));
                    title.setText(info.getTypeName());
                    icon.setTextColor(mContext.getResources().getColor
                            (R.color.selvodor_fd_relatives_color_f3806e));
                    // Every status except 0 goes to serviceOpenedNoData, so this row never shows
                    // desc2 or desc3.
                    if (info.getStatus() == 0) {
                        serviceNotOpenedNew(info, icon, desc1, actionButton);
                    } else {
                        serviceOpenedNoData(info, desc1, desc2, desc3, actionButton);
                    }
                    break;
                }
            }
        }
        return convertView;
    }

    /**
     * Shows only desc1 in the detail style and hides the button, desc2 and desc3 again, overriding
     * anything the branch set before calling it.
     */
    private void serviceOpenedNoData(FiHealthService info, TextView desc1, TextView desc2, TextView desc3, Button actionButton) {
        desc1.setText(info.getDesc1());
        desc1.setTextAppearance(mContext, R.style.selvodor_fi_info_detail_style);
        actionButton.setVisibility(View.GONE);
        desc2.setVisibility(View.GONE);
        desc3.setVisibility(View.GONE);
    }

    /**
     * Overrides the per-type icon color with grey, shows desc1 in the unopened style and lets
     * enableButton decide whether the button appears.
     */
    private void serviceNotOpened(FiHealthService info, IconFont icon, TextView desc1, Button actionButton) {
        icon.setTextColor(mContext.getResources().getColor(R.color.selvodor_ui_color_gray_cccccc));
        desc1.setText(info.getDesc1());
        desc1.setTextAppearance(mContext, R.style.selvodor_fi_info_detail_service_unopened_style);
        enableButton(actionButton, info);
    }

    /**
     * Performs the same steps as serviceNotOpened; types 6, 7 and 8 call this one.
     */
    private void serviceNotOpenedNew(FiHealthService info, IconFont icon, TextView desc1, Button actionButton) {

        icon.setTextColor(mContext.getResources().getColor(R.color.selvodor_ui_color_gray_cccccc));
        desc1.setText(info.getDesc1());
        desc1.setTextAppearance(
                mContext, R.style.selvodor_fi_info_detail_service_unopened_style);
        enableButton(actionButton, info);

    }

    /**
     * Same layout as the blood-sugar status-1 branch, but the reading comes from the measureValue
     * field.
     */
    private void setMeassureVlaueStyle(FiHealthService info, View convertView, TextView desc1) {
        String text;
        text = info.getDate() + "," + info.getDesc1();
        desc1.setText(text);
        text = info.measureValue;
        if (text != null) {
            text += " ";
            enableDesc2Tv(convertView, text);
        }
        text = info.getLevel();
        enableDesc3Tv(convertView, text, DO_NOT_CHANGE_APPEARENCE);
    }

    /**
     * Width left for desc1 is the screen width minus row padding, icon, title text, the paddings
     * around title and desc1, desc2 text and the button. Example at density 2 on a 1080 px screen:
     * 60 + 60 + 18 + title 100 + desc2 200 + button 150 = 588, leaving 492; a desc1 laid out 600
     * px wide is set to 492, one line, ending in an ellipsis.
     */
    private void setFdDesc1Width(TextView desc1, String desc1Str, Button actionButton, String desc2,
            TextView title, String titleStr) {
        String str;
        int itemPaddingLeftRight = (int) (ITEM_PADDING_LEFT_RIGHT_DP * density);
        int iconWidth = (int) (ICON_SIZE_DP * density);
        int otherPadding = (int) ((DESC1_PADDING_LEFT + TITLE_PADDING_LEFT_DP) * density);

        str = desc2;
        if (str == null) {
            str = "";
        }
        Rect bounds = new Rect();
        Paint paint = desc1.getPaint();
        // desc2 text is measured with desc1's paint, so the estimate assumes both use the same
        // text size.
        paint.getTextBounds(str, 0, str.length(), bounds);
        int desc2Width = bounds.width();

        // The laid-out width of desc1, not its text width, is compared against the space left.
        int desc1StrWidth = desc1.getWidth();

        str = titleStr;
        if (str == null) {
            str = "";
        }
        paint = title.getPaint();
        paint.getTextBounds(str, 0, str.length(), bounds);
        int titleWidth = bounds.width();

        int buttonWidth = 0;
        if (actionButton != null) {
            buttonWidth = actionButton.getWidth();
        }
        int occupied = itemPaddingLeftRight + iconWidth + titleWidth + otherPadding
                + desc2Width + buttonWidth;
        int rest = mDisplayMatrics.widthPixels - occupied;
        // desc1 is only ever narrowed; when it already fits nothing changes, and getView restores
        // its width and line mode on the next bind.
        if (desc1StrWidth > rest) {
            desc1.setWidth(rest);
            desc1.setSingleLine();
            desc1.setEllipsize(TextUtils.TruncateAt.END);
        }
    }

    /**
     * Joins the available weather parts with commas and adds a degree sign after the temperature.
     * With city "C", conditions "Sunny", temperature "25" and air "Good": full form
     * "C,Sunny,25°,Good", short form "25°,Good". When nothing was added and desc1 exists, the
     * locating-failed string is returned instead; with desc1 also null the result is empty.
     */
    private String composeWeatherInfo(FiHealthService info, boolean addCity) {
        String text = "";
        if (addCity) {
            if (info.getCity() != null) {
                text += info.getCity();
            }
            if (info.getSituations() != null) {
                text += "," + info.getSituations();
            }
            if (info.getTemperature() != null) {
                text += "," + info.getTemperature() + "°";
            }
        } else {
            if (info.getTemperature() != null) {
                text += info.getTemperature() + "°";
            }
        }

        if (info.getAirquality() != null) {
            text += "," + info.getAirquality();
        }
        if (text.length() == 0 && info.getDesc1() != null) {
            text += mContext.getResources().getString(R.string.selvodor_fi_locating_failed_weather_info
            );
        }
        return text;
    }

    /**
     * Budget like setFdDesc1Width but without desc2 or a button; equal width counts as too long.
     * Example at density 3 on 1080 px: 90 + 90 + 27 + title 120 = 327 occupied, 753 left, so text
     * measuring 753 px or more returns true.
     */
    private boolean weatherInfoTooLong(IconFont icon, TextView title, TextView desc1,
            String titleStr, String text) {
        String str;
        int itemPaddingLeftRight =
                (int) (ITEM_PADDING_LEFT_RIGHT_DP * density);
        int iconWidth = (int) (ICON_SIZE_DP * density);
        int otherPadding = (int) ((DESC1_PADDING_LEFT + TITLE_PADDING_LEFT_DP) * density);

        Rect bounds = new Rect();
        Paint paint = desc1.getPaint();
        str = text;
        if (str == null) {
            str = "";
        }
        // getTextBounds gives the ink bounds of the text, which can be a little narrower than its
        // advance width.
        paint.getTextBounds(str, 0, str.length(), bounds);
        int desc1Width = bounds.width();

        str = titleStr;
        if (str == null) {
            str = "";
        }
        paint = title.getPaint();
        paint.getTextBounds(str, 0, str.length(), bounds);
        int titleWidth = bounds.width();

        int occupied = itemPaddingLeftRight + iconWidth + titleWidth + otherPadding;
        int rest = mDisplayMatrics.widthPixels - occupied;
        return desc1Width >= rest;
    }

    /**
     * Returns desc2 and desc3 to their hidden base state: desc3 in the level style, desc2 in the
     * number style.
     */
    private void resetView(View convertView) {
        TextView infoDesc3 = (TextView) convertView.findViewById(R.id.info_desc3);
        if (infoDesc3 != null) {
            infoDesc3.setVisibility(View.GONE);
            infoDesc3.setTextAppearance(mContext, R.style.selvodor_fi_level_style);
        }
        TextView infoDesc2 = (TextView) convertView.findViewById(R.id.info_desc2);
        if (infoDesc2 != null) {
            infoDesc2.setVisibility(View.GONE);
            infoDesc2.setTextAppearance(mContext, R.style.selvodor_fi_number_style);
        }
    }

    private void enableDesc3Tv(View convertView, String text, int appearenceId) {
        // A null text leaves desc3 as resetView left it, hidden; an empty string still makes it
        // visible.
        if (text != null) {
            TextView infoDesc3 = (TextView) convertView.findViewById(R.id.info_desc3);
            infoDesc3.setText(text);
            infoDesc3.setVisibility(View.VISIBLE);
            // A real style id replaces the level style; the sentinel keeps it.
            if (appearenceId != DO_NOT_CHANGE_APPEARENCE) {
                infoDesc3.setTextAppearance(mContext, appearenceId);
            }

        }
    }

    private void enableDesc2Tv(View convertView, String text) {
        // A null text leaves desc2 hidden; any other value, even empty, shows it with the current
        // style.
        if (text != null) {
            TextView infoDesc2 = (TextView) convertView.findViewById(R.id.info_desc2);
            infoDesc2.setText(text);
            infoDesc2.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 家庭成员是【自己】、或成员没有关联淘宝Id的时候，才展示【个性化操作】按钮
     */
    private void enableButton(Button actionButton, FiHealthService info) {
        // Nothing is shown while mHeadPortraitInfo is null; otherwise the button appears when the
        // member has no valid user id or is the current user, and the entry goes into its tag for
        // ButtonActionListener.
        if (actionButton != null && mHeadPortraitInfo != null
                && (!mHeadPortraitInfo.isValidTbUserId() || mHeadPortraitInfo.isMe)) {
            actionButton.setVisibility(View.VISIBLE);
            actionButton.setText(info.getButtonValue());
            actionButton.setTag(info);
        }
    }

    public void updateData(List<FiHealthService> data) {
        // Replaces the list with a fresh copy and notifies so the list view binds its rows again.
        this.mData = copyData(data);
        notifyDataSetChanged();
    }

    public List<FiHealthService> getData() {
        // Hands out another copy; changes to it do not reach the adapter until passed back through
        // updateData.
        return copyData(mData);
    }

    @Override
    public Object getItem(int position) {
        Object object = null;
        if (mData != null && mData.size() > position ) {
            object = mData.get(position);
        }
        return object;
    }

    @Override
    public long getItemId(int position) {
        // The position serves as the id, so ids follow order, not entries.
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        // The entry's type for an in-range position, otherwise -1.
        int type = -1;
        if (position > -1) {
            if (mData != null && position < mData.size()) {
                type = mData.get(position).getType();
            }
        }
        return type;
    }

    /**
     * Acts only when LoginUtil reports logged in: what 1 completes the pending jump, 0 and 3 are
     * logged and fall through to default, other values do nothing. It always returns true, so the
     * message counts as handled.
     */
    private class LoginHandleMessage implements Handler.Callback {

        @Override
        public boolean handleMessage(Message msg) {
            if (mLoginUtil.loginState()) {
                switch (msg.what) {
                    case 1:
                        onLoginSuccess();
                        break;
                    case 0:
                    case 3:
                        TaoLog.Logd(TAG, "LoginHandleMessage login state:" + msg.what);
                    default:
                        break;
                }
            } else {
                TaoLog.Logd(TAG, "LoginHandleMessage login state:" + mLoginUtil.loginState());
            }
            return true;
        }
    }

    /**
     * Runs the stored jump once and clears both fields, so a repeated success message does not
     * open it again.
     */
    private void onLoginSuccess() {
        if (mJumpType == 1 && mNeedJumpService != null) {
            dynamicRouteJump(mNeedJumpService);
            mNeedJumpService = null;
            mJumpType = -1;
        }
    }

    /**
     * Logs the click with type, button action, member id and relation name when member info is
     * set, then picks a destination by type; weather (0) and sports (1) do nothing more. Unlike
     * the action button, no login check is made here.
     */
    private class ItemClickListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            FiHealthService info = (FiHealthService) v.getTag();
            if (info != null) {
                if (mHeadPortraitInfo != null) {
                    TBS.Adv.ctrlClicked(CT.Button,"HealthManager_ServiceAction_Button",
                            new String[]{
                            "index=" + info.getType(),
                            "url="+ info.getButtonAction(),
                            "familyId=" + mHeadPortraitInfo.getMemberId(),
                            "familyName=" + mHeadPortraitInfo.getRelationName()
                            }
                    );
                }
                int type = info.getType();
                if (type != 0) {
                    if (type == 3) {
                        familyDoctorJump(info);
                    } else if (type == 2) {
                        bloodSugerJump(info);
                    } else if (type == 4) {
                        Util.openSelvodor(mContext,info.getButtonAction(),false);
                    } else if (type == 5) {
                        // Statuses 1 and 2 behave the same: one baby opens its detail page with
                        // its id, more than one opens the child list, and a count of zero or less
                        // opens nothing.
                        Bundle bundle = new Bundle();
                        int status = info.getStatus();
                        int count = info.getBabyCountInt();
                        if (status == 1) {
                            if (count == 1) {
                                bundle.putString("babyId", info.getBabyId());
                                ActivityJumpUtil.getInstance()
                                        .switchPanel(mContext,
                                                "com.taobao.selvodor.activity.ChildCareDetailActivity",
                                                bundle);
                            } else if (count > 1) {
                                ActivityJumpUtil.getInstance().
                                        switchPanel(mContext,
                                                "com.taobao.selvodor.activity.FdChildListActivity");
                            }
                        } else if (info.getStatus() == 2) {
                            if (count == 1) {
                                bundle.putString("babyId", info.getBabyId());
                                ActivityJumpUtil.getInstance()
                                        .switchPanel(mContext,
                                                "com.taobao.selvodor.activity.ChildCareDetailActivity",
                                                bundle);
                            } else if (count > 1) {
                                ActivityJumpUtil.getInstance()
                                        .switchPanel(mContext,
                                                "com.taobao.selvodor.activity.FdChildListActivity");
                            }
                        }
                    } else if (type == 6) {
                        bloodPressureJump(info);
                    } else if (type == 7) {
                        weightJump(info);
                    } else if (type == 8) {
                        prePregNantJump(info);
                    }
                }
            }

        }
    }

    private void dynamicRouteJump(FiHealthService info) {
        // Opens the entry's button action through Util.openSelvodor; used by the action button,
        // pending login jumps and several row types.
        Util.openSelvodor(mContext, info.getButtonAction(), false);
    }

    /**
     * Status 0 only logs. Otherwise a missing sign count counts as 1: exactly 1 opens the button
     * action, more opens the portal on the signed-doctor page with the member id when it is
     * non-empty, and zero or less opens nothing.
     */
    private void familyDoctorJump(FiHealthService info) {
        if (info.getStatus() != 0) {
            int signedCount = 1;
            if (info.getSignCount() != null) {
                signedCount = Integer.parseInt(info.getSignCount());
            }

            if (signedCount == 1) {
                dynamicRouteJump(info);
            } else if (signedCount > 1) {
                Bundle bundle = new Bundle();
                bundle.putString("pagerIndex", "signedDoctor");
                if (mHeadPortraitInfo != null && !TextUtils.isEmpty(mHeadPortraitInfo.getMemberId())) {
                    bundle.putString("bundle_memberUserId", mHeadPortraitInfo.getMemberId());
                }
                ActivityJumpUtil.getInstance()
                        .switchPanel(mContext,
                                "com.taobao.selvodor.activity.FdPortalActivity",
                                bundle);
            }
        } else {
            TaoLog.Logd(TAG, "family doctore jump info: " + info);
        }
    }

    /**
     * Status 0 does nothing; otherwise the member id goes into the m parameter of the diabetes
     * page address along with categoryType=100.
     */
    private void bloodSugerJump(FiHealthService info) {
        if (info.getStatus() != 0) {
            String memberUserId = null;
            Bundle bundle = new Bundle();
            if (mHeadPortraitInfo != null) {
                memberUserId = mHeadPortraitInfo.getMemberId();
            }
            bundle.putString("bundle_memberUserId", memberUserId);
            bundle.putString("categoryType", "100");

            Util.openSelvodor(mContext,"selvodor://page.selvodor/diabetesManage?m=" + memberUserId + "&categoryType=100",false);
        }
    }

    /**
     * Status 0 does nothing; otherwise the device container opens with the member id and
     * categoryType 101 in its bundle.
     */
    private void bloodPressureJump(FiHealthService info) {
        if (info.getStatus() != 0) {
            Bundle bundle = new Bundle();
            String memberUserId = null;
            if (mHeadPortraitInfo != null) {
                memberUserId = mHeadPortraitInfo.getMemberId();
            }
            bundle.putString("bundle_memberUserId", memberUserId);
            bundle.putString("categoryType", "101");
            ActivityJumpUtil.getInstance()
                    .switchPanel(mContext, "com.taobao.selvodor.activity.DeviceContainerActivity", bundle);
        }
    }

    /**
     * Same as bloodPressureJump except categoryType 103.
     */
    private void weightJump(FiHealthService info) {
        if (info.getStatus() != 0) {
            Bundle bundle = new Bundle();
            String memberUserId = null;
            if (mHeadPortraitInfo != null) {
                memberUserId = mHeadPortraitInfo.getMemberId();
            }
            bundle.putString("bundle_memberUserId", memberUserId);
            bundle.putString("categoryType", "103");
            ActivityJumpUtil.getInstance()
                    .switchPanel(mContext, "com.taobao.selvodor.activity.DeviceContainerActivity", bundle);
        }
    }

    /**
     * Opens the button action with no status check.
     */
    private void prePregNantJump(FiHealthService info) {
        dynamicRouteJump(info);
    }

    /**
     * Reads the entry placed in the tag by enableButton and logs the click like row taps. When
     * logged out, only one jump is kept, so a second tap before login replaces the first; the
     * fields are set before reLogin so they are in place when LoginHandleMessage gets the result.
     */
    private class ButtonActionListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            FiHealthService info = (FiHealthService) v.getTag();
            if (info != null) {
                if (mHeadPortraitInfo != null) {
                    TBS.Adv.ctrlClicked(CT.Button,"HealthManager_ServiceAction_Button",
                            new String[]{
                            "index=" + info.getType(),
                            "url="+ info.getButtonAction(),
                            "familyId=" + mHeadPortraitInfo.getMemberId(),
                            "familyName=" + mHeadPortraitInfo.getRelationName()
                            }
                    );
                }
                if (!UserInfo.getInstance().isLogin()) {
                    mJumpType = 1;
                    mNeedJumpService = info;
                    mLoginUtil.reLogin();
                } else {
                    dynamicRouteJump(info);
                }
            }
        }
    }
}
