/*
 * Robolectric tests for the vaccine details screen. open() starts it for a vaccine catalog id and
 * display name, then drains the main looper. The screen puts its title and product rows into the
 * ListView as header views and its notes into the adapter. One test checks the product rows and
 * the look-all control; the other checks that a vaccine with neither products nor notes shows the
 * no-data message.
 */
package com.taobao.selvodor.activity;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.handmark.pulltorefresh.library.TMPullToRefreshListView;
import com.taobao.selvodor.fd.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import gateway.Gateway;

@RunWith(RobolectricTestRunner.class)
public class FdVaccineDetailsActivityTest {

    @Before
    public void setUp() {
        Gateway.reset();
    }

    private static FdVaccineDetailsActivity open(String vaccineId) {
        // The activity reads the vaccine id and display name from these two extras.
        FdVaccineDetailsActivity activity = Robolectric.buildActivity(FdVaccineDetailsActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), FdVaccineDetailsActivity.class)
                        .putExtra("vaccineCatalogId", vaccineId).putExtra("vaccineName", "Hib疫苗")).setup().get();
        ShadowLooper.idleMainLooper();
        return activity;
    }

    @Test
    public void showsTwoProductsUntilLookAllAndTheVaccinesNotes() {
        ListView list = ((TMPullToRefreshListView) open("12").findViewById(R.id.service_list)).getRefreshableView();
        // Before look-all, the title and two products are header views, so the adapter's positions
        // 0 to 2 are these headers.
        assertEquals("title and two products", 3, list.getHeaderViewsCount());
        TextView name = (TextView) list.getAdapter().getView(2, null, list).findViewById(R.id.fd_txt_vaccinename);
        assertEquals("Hib疫苗(进口)", name.getText().toString());
        // Tapping look-all in the second product row adds one more product header, raising the
        // count from 3 to 4. The first note row then moves to adapter position 4.
        list.getAdapter().getView(2, null, list).findViewById(R.id.btn_loadmore).performClick();
        assertEquals(4, list.getHeaderViewsCount());
        assertEquals("预防疾病", ((TextView) list.getAdapter().getView(4, null, list)
                .findViewById(R.id.fd_txt_vaccine_treatname)).getText().toString());
    }

    @Test
    public void aVaccineWithNeitherProductsNorNotesShowsNoData() {
        // Removes the product list and the notes from every served vaccine, so vaccine 12 has
        // neither and the error container must show its no-data text.
        for (JsonElement v : Gateway.data("baby").getAsJsonArray("vaccines")) {
            ((JsonObject) v).remove("detailList");
            ((JsonObject) v).remove("infos");
        }
        View errors = open("12").findViewById(R.id.error_container);
        assertEquals("暂无数据", ((TextView) errors.findViewById(R.id.common_exception_message)).getText().toString());
    }
}
