/*
 * Robolectric tests for the area picker dialog fragment. The first test builds an
 * AddressEditPresenter around a dynamic-proxy AddressEditView and seeds it with a division code.
 * It then shows the picker over a plain FragmentActivity and turns the city and district wheels.
 * Confirming must report the chosen district to the listener, write its code into the edited
 * address, and close the picker. The second test saves the activity state while the picker shows
 * and rebuilds from it, expecting no picker under its tag afterwards.
 */
package com.taobao.selvodor.address;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Dialog;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;

import com.taobao.selvodor.fd.R;
import com.tmall.wireless.address.bean.AddressInfo;
import com.tmall.wireless.address.bean.District;
import com.tmall.wireless.address.core.AddressEditPresenter;
import com.tmall.wireless.address.core.AddressEditView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.lang.reflect.Proxy;

import kankan.wheel.widget.WheelView;

@RunWith(RobolectricTestRunner.class)
public class TMAreaSelectorFragmentTest {

    /**
     * Set by the area-select listener when the picker is confirmed, and null until then.
     */
    private District mPicked;

    @Test
    public void reportsTheDistrictPickedStartingFromTheCurrentDivision() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        final AddressInfo address = new AddressInfo();
        // The proxy returns the shared AddressInfo for editingAddress and null for every other
        // method. The presenter's writes to the edited address can therefore be read back from the
        // address variable.
        AddressEditView view = (AddressEditView) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class[]{AddressEditView.class}, (proxy, method, args) ->
                        method.getName().equals("editingAddress") ? address : null);
        // Called in each test before a presenter is built.
        AddressInitializer.ensureInit();
        AddressEditPresenter presenter = new AddressEditPresenter(view, true);
        // The starting division code decides where the wheels open. Here the district wheel is
        // expected at index 1, within the city shown.
        presenter.setDivisionCode("330106");

        TMAreaSelectorFragment fragment = TMAreaSelectorFragment.newInstance(presenter);
        fragment.setOnAreaSelectListener(district -> mPicked = district);
        fragment.show(activity.getSupportFragmentManager(), null);
        ShadowLooper.idleMainLooper();
        Dialog dialog = fragment.getDialog();
        WheelView cities = (WheelView) dialog.findViewById(R.id.ui_wheel_center);
        WheelView districts = (WheelView) dialog.findViewById(R.id.ui_wheel_right);
        assertEquals("opens on 西湖区 of 杭州市", 1, districts.getCurrentItem());

        cities.setCurrentItem(1);
        // Moving the city wheel resets the district wheel to 0, so a district from the old city is
        // never kept.
        assertEquals("a new city starts at its first district", 0, districts.getCurrentItem());
        // With the second city and its third district selected, confirming reports that district.
        // The listener's result and the address both carry division code 330212.
        districts.setCurrentItem(2);
        dialog.findViewById(R.id.ui_picker_confirm).performClick();

        assertEquals("浙江省", mPicked.province().divisionName);
        assertEquals("宁波市", mPicked.city().divisionName);
        assertEquals("鄞州区", mPicked.area().divisionName);
        assertEquals("315100", mPicked.area().post);
        assertEquals("330212", mPicked.division().divisionCode);
        assertEquals("330212", address.divisionCode);
        // Dismissal is posted, so the looper is drained before checking that the dialog is gone.
        ShadowLooper.idleMainLooper();
        assertNull("the picker closes", fragment.getDialog());
    }

    @Test
    public void aPickerRebuiltAfterTheProcessDiedCloses() {
        ActivityController<FragmentActivity> controller = Robolectric.buildActivity(FragmentActivity.class).setup();
        AddressInitializer.ensureInit();
        AddressEditView view = (AddressEditView) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class[]{AddressEditView.class}, (proxy, method, args) -> null);
        TMAreaSelectorFragment.newInstance(new AddressEditPresenter(view, true))
                .show(controller.get().getSupportFragmentManager(), "area");
        ShadowLooper.idleMainLooper();
        Bundle saved = new Bundle();
        // Saves the state while the picker is showing under the "area" tag, as a system kill
        // would.
        controller.saveInstanceState(saved);

        FragmentActivity restored = Robolectric.buildActivity(FragmentActivity.class).setup(saved).get();
        ShadowLooper.idleMainLooper();
        // The activity rebuilt from the saved bundle must hold no fragment under that tag.
        assertNull(restored.getSupportFragmentManager().findFragmentByTag("area"));
    }
}
