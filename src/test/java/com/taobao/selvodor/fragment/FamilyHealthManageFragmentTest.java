package com.taobao.selvodor.fragment;

import static org.junit.Assert.assertEquals;

import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.taobao.selvodor.contract.FamilyHealthManageContract;
import com.taobao.selvodor.fd.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;

import gateway.Gateway;

@RunWith(RobolectricTestRunner.class)
public class FamilyHealthManageFragmentTest {

    private AppCompatActivity mHost;
    private FamilyHealthManageFragment mFragment;

    @Before
    public void setUp() {
        Gateway.reset();
    }

    private void open() {
        mHost = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        mFragment = new FamilyHealthManageFragment();
        mHost.getSupportFragmentManager().beginTransaction().add(android.R.id.content, mFragment).commitNow();
        ShadowLooper.idleMainLooper();
    }

    private ExpandableListView list() {
        return (ExpandableListView) ((com.handmark.pulltorefresh.library.TMPullToRefreshExpandableListView)
                mFragment.getView().findViewById(R.id.family_dashboard_lv)).getRefreshableView();
    }

    private List<String> groups() {
        ExpandableListAdapter adapter = list().getExpandableListAdapter();
        List<String> names = new ArrayList<String>();
        for (int i = 0; i < adapter.getGroupCount(); i++) {
            names.add(((FamilyHealthManageContract.GroupItem) adapter.getGroup(i)).getRelationName());
        }
        return names;
    }

    private String childTitle(int group, int child) {
        View row = list().getExpandableListAdapter().getChildView(group, child, false, null, list());
        return ((TextView) row.findViewById(R.id.item_title)).getText().toString();
    }

    @Test
    public void listsTheUserAndTheMembersTheGatewayHolds() {
        open();
        assertEquals("[我, 爸爸, 妈妈, 老婆]", groups().toString());
        assertEquals("血糖管理", childTitle(1, 0));
        assertEquals("血压管理", childTitle(1, 1));
    }

    @Test
    public void aMemberAddedToTheGatewayShowsOnTheNextLoad() {
        open();
        JsonObject member = Gateway.data("family").getAsJsonArray("members").get(0).getAsJsonObject().deepCopy();
        member.addProperty("memberUserId", "2009");
        member.addProperty("relationCode", "04");
        member.addProperty("relationName", "奶奶");
        Gateway.data("family").getAsJsonArray("members").add(member);

        mFragment.onRefreshBtnClick();
        ShadowLooper.idleMainLooper();

        assertEquals("[我, 爸爸, 妈妈, 老婆, 奶奶]", groups().toString());
    }

    @Test
    public void anEmptyFamilyShowsTheErrorView() {
        JsonObject family = Gateway.data("family");
        family.remove("user");
        family.add("members", new JsonArray());
        open();

        TextView message = (TextView) mFragment.getView().findViewById(R.id.common_exception_message);
        assertEquals(mHost.getString(R.string.common_error), message.getText().toString());
        assertEquals(View.VISIBLE, ((View) message.getParent()).getVisibility());
        assertEquals(View.GONE, mFragment.getView().findViewById(R.id.content_container).getVisibility());
    }
}
