/*
 * Shows the result of a sugar-record import: the record list, a record count and a member id
 * arrive as Intent extras. The list is drawn by SugarPlusValueListAdapter under a header view that
 * reports the count. A button opens the health advice screen for the same member. onCreate builds
 * the views and keeps the header in a field so onResume can fill it each time the screen comes
 * back to the foreground.
 */
package com.taobao.selvodor.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.taobao.selvodor.adapter.SugarPlusValueListAdapter;
import com.taobao.selvodor.base.DdtBaseActivity;
import com.taobao.selvodor.business.out.SugarPlusRecord;
import com.taobao.selvodor.fd.diabetes.R;
import com.taobao.diandian.util.TaoLog;
import com.taobao.mobile.dipei.util.ActivityJumpUtil;

import java.util.ArrayList;
import java.util.List;

public class SugarPlusLoadResultActivity extends DdtBaseActivity {

    /**
     * Replaced by the Intent's parcelable list in onCreate. If that extra is absent the adapter
     * receives null, and its getCount then reports no rows.
     */
    private List<SugarPlusRecord> mData = new ArrayList<>();
    /**
     * Count shown in the header. It comes from its own extra, defaulting to 0, rather than from
     * the size of mData, so the two can differ.
     */
    private int recordSize;
    private ListView listView;
    private SugarPlusValueListAdapter mAdapter;
    private BloodSugarAnalyzeListener listener;
    private Button diabetesAnalyzeButton;
    private String memberUserId = "";

    public static final String TAG = "SugarPlusLoadResultActivity";

    private View headView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        // Without an Intent there is nothing to show, so the screen closes before any view is
        // built.
        if (intent == null) {
            finish();
        } else {
            mData = intent.getParcelableArrayListExtra("extra_record_list");
            recordSize = intent.getIntExtra("extra_record_count", 0);
            memberUserId = intent.getStringExtra("bundle_memberUserId");
            TaoLog.Logi(TAG, "onCreate memberUserId: " + memberUserId);
            setContentView(R.layout.selvodor_sugar_plus_load_result_layout);

            showActionBar(getResources().getString(R.string.selvodor_diabetes_plus_import_result_title));
            setOptionMenuEnabled(null, false);
            View rootView = findViewById(android.R.id.content);
            rootView.setBackgroundResource(R.color.selvodor_bg_gray);
            listView = (ListView)findViewById(R.id.selvodor_blood_suger_list);
            headView = View.inflate(this, R.layout.selvodor_sugar_plus_load_list_header,null);
            // The header is attached before setAdapter is called, which is the order older
            // ListView versions require for header views.
            listView.addHeaderView(headView);

            listener = new BloodSugarAnalyzeListener();
            diabetesAnalyzeButton = (Button) findViewById(R.id.selvodor_blood_suger_analyze_button);
            diabetesAnalyzeButton.setOnClickListener(listener);

            mAdapter = new SugarPlusValueListAdapter(this, listView, mData);
            listView.setAdapter(mAdapter);
        }
    }

    /**
     * Writes recordSize into the header. With a count of 0 it swaps the save prompt for the two
     * no-data messages; otherwise it gives the list a white background.
     */
    private void initHeadView(View headView) {
        TextView recordsNumTextView = (TextView)headView.findViewById(R.id.selvodor_import_number);

        recordsNumTextView.setText(Integer.toString(recordSize));
        TaoLog.Logi(TAG, "recordSize: " + recordSize);
        if (recordSize == 0) {
            TextView saveRecordTextView = (TextView)headView.findViewById(R.id.save_record_prompt);
            TextView noDataTextView = (TextView)headView.findViewById(R.id.no_new_data_found);
            TextView tryToMakeNewRecordTextView = (TextView)headView.findViewById(R.id.try_to_make_new_record);

            saveRecordTextView.setVisibility(View.GONE);
            noDataTextView.setVisibility(View.VISIBLE);
            tryToMakeNewRecordTextView.setVisibility(View.VISIBLE);
        } else {
            listView.setBackgroundColor(getResources().getColor(R.color.ddt_white));
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so the header text and visibility are reapplied from the current
        // recordSize each time.
        initHeadView(headView);
    }

    private class BloodSugarAnalyzeListener implements View.OnClickListener{

        @Override
        public void onClick(View v) {
            //go to health advice activity
            Bundle extras = new Bundle();
            // Passes on the same member id this screen received, which is null if that extra was
            // missing.
            extras.putString("bundle_memberUserId", memberUserId);
                ActivityJumpUtil.getInstance().switchPanel(
                    SugarPlusLoadResultActivity.this, "com.taobao.selvodor.activity.HealthAdviceActivity", extras);
        }
    }
}
