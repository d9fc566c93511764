/*
 * Robolectric tests for the family member list. setUp resets Gateway data and opens the screen
 * through the OpenedScreens rule, then drains the looper. rows() flattens the adapter, minus its
 * header and footer views, into display strings. These mix section titles with added members and
 * with the accounts linked to the user. contextItem() lays the list out, long-presses a named row,
 * picks a context-menu entry and confirms it. The tests check deleting a member and cancelling an
 * account link, both on screen and in the served data, as well as the add button and the offline
 * error view.
 */
package com.taobao.selvodor.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.ListView;

import com.handmark.pulltorefresh.library.TMPullToRefreshListView;
import com.taobao.selvodor.OpenedScreens;
import com.taobao.selvodor.business.out.FamilyMemberInfoOutData;
import com.taobao.selvodor.business.out.TBFamilyMemberInfoOutData;
import com.taobao.selvodor.fd.R;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;

import gateway.Gateway;

@RunWith(RobolectricTestRunner.class)
public class MyFamilyMemberActivityTest {

    private MyFamilyMemberActivity mActivity;

    @Rule
    public final OpenedScreens mScreens = new OpenedScreens();

    @Before
    public void setUp() {
        Gateway.reset();
        // Every test starts with the list already loaded, because the looper is drained after the
        // screen opens.
        mActivity = mScreens.open(Robolectric.buildActivity(MyFamilyMemberActivity.class));
        ShadowLooper.idleMainLooper();
    }

    private ListView list() {
        return (ListView) ((TMPullToRefreshListView) mActivity.findViewById(R.id.family_list_view)).getRefreshableView();
    }

    private List<String> rows() {
        ListAdapter adapter = list().getAdapter();
        List<String> rows = new ArrayList<String>();
        // Skips header and footer views. Member rows show their relation name, account rows show
        // applyNickName, and any other item is expected to be a section title String.
        for (int i = list().getHeaderViewsCount(); i < adapter.getCount() - list().getFooterViewsCount(); i++) {
            Object item = adapter.getItem(i);
            rows.add(item instanceof FamilyMemberInfoOutData ? ((FamilyMemberInfoOutData) item).getRelationName()
                    : item instanceof TBFamilyMemberInfoOutData ? ((TBFamilyMemberInfoOutData) item).applyNickName : (String) item);
        }
        return rows;
    }

    /** Long-presses a row and picks the context-menu item with this id (1 delete or cancel, 2 add). */
    private void contextItem(final String row, int itemId) {
        ListView list = list();
        // Gives the list an exact 720 by 1280 size and a layout pass; without one it has no child
        // views, and getChildAt would return null.
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 720, 1280);
        // getChildAt counts visible children only, so the child index is headers + the row's index
        // in rows() - the first visible position. For example, 妈妈 at index 2 with no headers and
        // the list scrolled to the top is child 2.
        list.showContextMenuForChild(list.getChildAt(list.getHeaderViewsCount() + rows().indexOf(row) - list.getFirstVisiblePosition()));
        // The context menu appears as an alert dialog list; menu id 1 is at position 0. The
        // positive button then confirms the action, and the looper is drained so the list reloads.
        ShadowAlertDialog.getLatestAlertDialog().getListView().performItemClick(null, itemId - 1, itemId - 1);
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void listsTheMembersAndTheAccountUsersAndDeletesOrCancelsThem() {
        assertEquals("[我添加的家人, 爸爸, 妈妈, 老婆, 关联我的账号, lixiaoyu, chenhao]", rows().toString());

        contextItem("妈妈", 1);
        assertEquals("[我添加的家人, 爸爸, 老婆, 关联我的账号, lixiaoyu, chenhao]", rows().toString());
        contextItem("chenhao", 1);
        assertEquals("[我添加的家人, 爸爸, 老婆, 关联我的账号, lixiaoyu]", rows().toString());
        // Deleting 妈妈 leaves two of the three served members, which shows the delete reached the
        // Gateway data and not just the screen.
        assertEquals(2, Gateway.data("family").getAsJsonArray("members").size());

        mActivity.findViewById(R.id.menu_add_member).performClick();
        assertEquals(AddFamilySelectEntryAct.class.getName(), shadowOf(mActivity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aListThatFailsForWantOfNetworkShowsTheNetErrorView() {
        // Clearing the active network makes the next screen opened find no connection, so its
        // exception message must be the network-error string and not the no-data text.
        android.net.ConnectivityManager cm = (android.net.ConnectivityManager) mActivity.getSystemService(android.content.Context.CONNECTIVITY_SERVICE);
        shadowOf(cm).setActiveNetworkInfo(null);
        MyFamilyMemberActivity offline = mScreens.open(Robolectric.buildActivity(MyFamilyMemberActivity.class));
        ShadowLooper.idleMainLooper();
        android.widget.TextView message = (android.widget.TextView) offline.findViewById(R.id.common_exception_message);
        assertEquals(offline.getString(R.string.jk_network_error), message.getText().toString());
    }
}
