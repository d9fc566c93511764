/*
 * Shows a bottom dialog with three linked wheels for province, city and district, built from the
 * presenter's divisions. Each wheel lists the children of the division picked on the wheel to its
 * left, so both setup and every change refill the wheels from left to right. Confirm reads the
 * three picks back into a District, gives it first to the presenter and then to the listener, and
 * closes the dialog. The presenter lives only in a field of the retained instance, so only an
 * instance made by newInstance can work.
 */
package com.taobao.selvodor.address;

import android.app.Dialog;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.View;
import android.widget.TextView;

import com.taobao.selvodor.fd.R;
import com.taobao.selvodor.view.BottomDialog;
import com.tmall.wireless.address.bean.District;
import com.tmall.wireless.address.bean.Division;
import com.tmall.wireless.address.core.AddressEditPresenter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import kankan.wheel.widget.ArrayWheelAdapter;
import kankan.wheel.widget.OnWheelChangedListener;
import kankan.wheel.widget.WheelView;

/**
 * Picks a province, city and district from the presenter's region tree on three linked wheels,
 * starting at the presenter's division; confirm hands the picked District to the presenter and
 * the listener.
 */
public class TMAreaSelectorFragment extends DialogFragment {

    public interface OnAreaSelectListener {
        void onAreaSelect(District district);
    }

    /**
     * Number of rows shown at once on each wheel.
     */
    private static final int VISIBLE_ITEMS = 5;

    /**
     * Set only by newInstance; it is null after the system rebuilds the fragment, a case that
     * onCreate handles.
     */
    private AddressEditPresenter mPresenter;
    private OnAreaSelectListener mListener;
    private WheelView mProvinceWheel;
    private WheelView mCityWheel;
    private WheelView mAreaWheel;

    public static TMAreaSelectorFragment newInstance(AddressEditPresenter presenter) {
        TMAreaSelectorFragment fragment = new TMAreaSelectorFragment();
        fragment.mPresenter = presenter;
        // The presenter and listener are not parcelable: the instance is kept across recreation.
        fragment.setRetainInstance(true);
        return fragment;
    }

    public void setOnAreaSelectListener(OnAreaSelectListener listener) {
        mListener = listener;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Rebuilt by the system after the process was killed: without the presenter there is no
        // region tree, so the picker closes and is opened again from its row.
        if (mPresenter == null) {
            setShowsDialog(false);
            dismiss();
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        BottomDialog dialog = new BottomDialog(getActivity());
        View view = View.inflate(getActivity(), R.layout.ui_three_wheel_picker, null);
        ((TextView) view.findViewById(R.id.ui_picker_title)).setText(R.string.ui_area_selector_title);
        mProvinceWheel = (WheelView) view.findViewById(R.id.ui_wheel_left);
        mCityWheel = (WheelView) view.findViewById(R.id.ui_wheel_center);
        mAreaWheel = (WheelView) view.findViewById(R.id.ui_wheel_right);
        mProvinceWheel.setVisibleItems(VISIBLE_ITEMS);
        mCityWheel.setVisibleItems(VISIBLE_ITEMS);
        mAreaWheel.setVisibleItems(VISIBLE_ITEMS);

        // The starting point is the presenter's current district; with none, each wheel starts at
        // its first entry.
        District start = mPresenter.currentDistrict();
        List<Division> provinces = mPresenter.provinces();
        mProvinceWheel.setViewAdapter(new ArrayWheelAdapter<>(getActivity(), names(provinces)));
        mProvinceWheel.setCurrentItem(start != null ? provinces.indexOf(start.province()) : 0);
        // The city wheel is filled from the province just set, and the area wheel from the city
        // just chosen, so this order has to hold.
        fill(mCityWheel, selected(provinces, mProvinceWheel), start != null ? start.city() : null);
        fill(mAreaWheel, selected(children(selected(provinces, mProvinceWheel)), mCityWheel),
                start != null ? start.area() : null);

        mProvinceWheel.addChangingListener(new OnWheelChangedListener() {
            @Override
            public void onChanged(WheelView wheel, int oldValue, int newValue) {
                // Reads the new province from the wheel, resets the city wheel to its first entry,
                // and then fills the area wheel with that city's districts.
                Division province = selected(mPresenter.provinces(), mProvinceWheel);
                fill(mCityWheel, province, null);
                fill(mAreaWheel, selected(children(province), mCityWheel), null);
            }
        });
        mCityWheel.addChangingListener(new OnWheelChangedListener() {
            @Override
            public void onChanged(WheelView wheel, int oldValue, int newValue) {
                // Only the area wheel depends on the city, so the province wheel keeps its place.
                Division province = selected(mPresenter.provinces(), mProvinceWheel);
                fill(mAreaWheel, selected(children(province), mCityWheel), null);
            }
        });
        view.findViewById(R.id.ui_picker_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        view.findViewById(R.id.ui_picker_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                confirm();
            }
        });
        dialog.initView(view);
        return dialog;
    }

    private void confirm() {
        Division province = selected(mPresenter.provinces(), mProvinceWheel);
        Division city = selected(children(province), mCityWheel);
        // area is null when the city has no districts, and city is null when the province has no
        // cities, because selected returns null past the end of a list.
        Division area = selected(children(city), mAreaWheel);
        District district = new District(province, city, area);
        // The presenter is updated before the listener is told, so a listener that reads the
        // presenter sees the new district.
        mPresenter.select(district);
        if (mListener != null) {
            mListener.onAreaSelect(district);
        }
        dismiss();
    }

    /** Shows the divisions under parent on the wheel, at target when it is among them. */
    private void fill(WheelView wheel, Division parent, Division target) {
        // Empty for a null parent, which gives an empty wheel.
        List<Division> divisions = children(parent);
        wheel.setViewAdapter(new ArrayWheelAdapter<>(getActivity(), names(divisions)));
        // indexOf gives -1 for a null or absent target, and max turns that into the first entry.
        wheel.setCurrentItem(Math.max(0, divisions.indexOf(target)));
    }

    private static List<Division> children(Division division) {
        return division != null ? division.children : Collections.<Division>emptyList();
    }

    private static Division selected(List<Division> divisions, WheelView wheel) {
        int index = wheel.getCurrentItem();
        // An index past the end, as on an empty wheel, gives null, which children then turns into
        // an empty list for the next wheel.
        return index < divisions.size() ? divisions.get(index) : null;
    }

    private static String[] names(List<Division> divisions) {
        List<String> names = new ArrayList<>();
        for (Division division : divisions) {
            // Names keep the list's order, so selected can map a wheel index straight back to the
            // division at that index.
            names.add(division.divisionName);
        }
        return names.toArray(new String[0]);
    }
}
