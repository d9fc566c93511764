/*
 * The Builder holds the opening date, the top year and the listener, and create() wires the three
 * wheels from them. Wheel positions are offsets: the year item is year minus minYear, the month
 * item is month minus 1 and the day item is day minus 1. Confirm turns them back into numbers. A
 * change on the year or month wheel rebuilds the day wheel for that month's length.
 */
package com.taobao.selvodor.view;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.taobao.selvodor.fd.R;

import java.util.Calendar;

import kankan.wheel.widget.AbstractWheelTextAdapter;
import kankan.wheel.widget.OnWheelChangedListener;
import kankan.wheel.widget.WheelView;

/**
 * A bottom dialog with year, month and day wheels, opening on the date given as "yyyy-MM-dd"
 * (today when there is none or it can't be read). Years run from {@value #MIN_YEAR} to the
 * maximum year (this year unless set), widened to hold the opening date. Confirm hands the picked
 * date to the listener, which dismisses the dialog.
 */
public class DatePickerDialog extends BottomDialog {
    private static final int MIN_YEAR = 1900;
    private static final int VISIBLE_ITEMS = 5;

    public DatePickerDialog(Context context) {
        super(context);
    }

    public static class Builder {
        private final Context mContext;
        /**
         * Starts as now. setDate overwrites it and falls back to now when the text can't be read.
         */
        private final Calendar mDate = Calendar.getInstance();
        /**
         * Read once, when the Builder is made.
         */
        private int mMaxYear = Calendar.getInstance().get(Calendar.YEAR);
        private DateConfirmListener mListener;

        public Builder(Context context) {
            mContext = context;
        }

        public void setDate(String date) {
            try {
                String[] parts = date.trim().split("-");
                // clear() drops the time of day and every other field, so only the parsed date
                // remains.
                mDate.clear();
                // With leniency off, an impossible date such as "2015-02-30" is rejected instead
                // of rolling into March.
                mDate.setLenient(false);
                mDate.set(Integer.parseInt(parts[0]), Integer.parseInt(parts[1]) - 1, Integer.parseInt(parts[2]));
                // The calendar checks its fields only when it recomputes them; this call forces
                // that, so a bad date throws here, inside the try.
                mDate.getTimeInMillis();
            } catch (RuntimeException e) {
                mDate.setLenient(true);
                mDate.setTimeInMillis(System.currentTimeMillis());
            }
        }

        public void setMaxYear(int maxYear) {
            mMaxYear = maxYear;
        }

        public void setPositiveButton(DateConfirmListener listener) {
            mListener = listener;
        }

        public DatePickerDialog create() {
            final DatePickerDialog dialog = new DatePickerDialog(mContext);
            View view = View.inflate(mContext, R.layout.ui_three_wheel_picker, null);
            ((TextView) view.findViewById(R.id.ui_picker_title)).setText(R.string.ui_date_picker_title);
            // Widens the range to hold the opening date: a date in 1850 makes 1850 the first year,
            // and a date past the max year raises the top year to it.
            final int minYear = Math.min(MIN_YEAR, mDate.get(Calendar.YEAR));
            int maxYear = Math.max(mMaxYear, mDate.get(Calendar.YEAR));
            final WheelView yearWheel = (WheelView) view.findViewById(R.id.ui_wheel_left);
            final WheelView monthWheel = (WheelView) view.findViewById(R.id.ui_wheel_center);
            final WheelView dayWheel = (WheelView) view.findViewById(R.id.ui_wheel_right);
            yearWheel.setViewAdapter(new NumberAdapter(mContext, minYear, maxYear, R.string.ui_date_year));
            monthWheel.setViewAdapter(new NumberAdapter(mContext, 1, 12, R.string.ui_date_month));
            // With minYear 1900 and an opening year of 1990, this selects item 90.
            yearWheel.setCurrentItem(mDate.get(Calendar.YEAR) - minYear);
            // Calendar.MONTH already counts from 0, matching the month wheel's months 1 to 12 at
            // positions 0 to 11.
            monthWheel.setCurrentItem(mDate.get(Calendar.MONTH));
            // The day adapter is built before the day is selected, so the selection falls within
            // the opening month's length.
            updateDays(dayWheel, mDate.get(Calendar.YEAR), mDate.get(Calendar.MONTH) + 1);
            dayWheel.setCurrentItem(mDate.get(Calendar.DAY_OF_MONTH) - 1);
            for (WheelView wheel : new WheelView[]{yearWheel, monthWheel, dayWheel}) {
                wheel.setVisibleItems(VISIBLE_ITEMS);
            }
            OnWheelChangedListener monthChange = new OnWheelChangedListener() {
                @Override
                public void onChanged(WheelView wheel, int oldValue, int newValue) {
                    // Reads both wheels instead of the changed values, so one listener serves
                    // both; moving from March to February 2015 cuts the days to 28.
                    updateDays(dayWheel, minYear + yearWheel.getCurrentItem(), monthWheel.getCurrentItem() + 1);
                }
            };
            yearWheel.addChangingListener(monthChange);
            monthWheel.addChangingListener(monthChange);
            view.findViewById(R.id.ui_picker_cancel).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });
            view.findViewById(R.id.ui_picker_confirm).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Without a listener, confirm just closes the dialog; with one, closing is
                    // left to the listener, which receives the dialog.
                    if (mListener == null) {
                        dialog.dismiss();
                        return;
                    }
                    mListener.onClick(dialog, minYear + yearWheel.getCurrentItem(),
                            monthWheel.getCurrentItem() + 1, dayWheel.getCurrentItem() + 1);
                }
            });
            dialog.initView(view);
            return dialog;
        }

        /** Shows the days of the month, keeping the picked day within them. */
        private void updateDays(WheelView dayWheel, int year, int month) {
            Calendar c = Calendar.getInstance();
            // clear() resets leftover fields, so only year, month and day 1 decide the month's
            // length.
            c.clear();
            c.set(year, month - 1, 1);
            // 29 for February 2016 and 28 for February 2015.
            int days = c.getActualMaximum(Calendar.DAY_OF_MONTH);
            dayWheel.setViewAdapter(new NumberAdapter(mContext, 1, days,
                    R.string.ui_date_day));
            // A picked day past the new month's end moves to its last day: 31 in a 30-day month
            // becomes 30 (item 29).
            if (dayWheel.getCurrentItem() >= days) {
                dayWheel.setCurrentItem(days - 1);
            }
        }
    }

    /** Numbers from min to max, each shown through a format string. */
    private static class NumberAdapter extends AbstractWheelTextAdapter {
        private final int mMin;
        private final int mMax;
        private final int mFormatRes;

        NumberAdapter(Context context, int min, int max, int formatRes) {
            super(context);
            mMin = min;
            mMax = max;
            mFormatRes = formatRes;
        }

        @Override
        public int getItemsCount() {
            // The range is inclusive: 1 to 12 gives 12 items.
            return mMax - mMin + 1;
        }

        @Override
        public CharSequence getItemText(int index) {
            // The number goes in as the argument of the format string resource.
            return context.getString(mFormatRes, mMin + index);
        }
    }
}
