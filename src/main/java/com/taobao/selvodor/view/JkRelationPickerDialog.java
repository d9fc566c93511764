/*
 * Shows a dialog with a NumberPicker over an array of strings and reports the chosen string
 * through ClickListener when the submit area is tapped. The view is inflated and wired in
 * onCreate, so dataList must be set through the constructor or setDataList before the dialog is
 * first shown. onCreate runs once, so later changes do not reach the picker.
 */
package com.taobao.selvodor.view;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.NumberPicker;
import android.widget.RelativeLayout;

import com.taobao.selvodor.fd.relatives.R;

public class JkRelationPickerDialog extends AlertDialog {

    private NumberPicker relationPicker;
    private String[] dataList;
    private RelativeLayout submitBtn;
    private RelativeLayout cancelBtn;
    private ClickListener clickListener;
    private LayoutInflater inflater;

    public JkRelationPickerDialog(Context context, String[] dataList) {
        super(context);
        this.dataList = dataList;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
        initListener();
    }

    private void initView() {
        View rootView = inflater.inflate(R.layout.selvodor_fd_relatives_addnew_relation_picker, null);
        setContentView(rootView);
        relationPicker = (NumberPicker) rootView.findViewById(R.id.relation_name_picker);
        submitBtn = (RelativeLayout) rootView.findViewById(R.id.submit_btn);
        cancelBtn = (RelativeLayout) rootView.findViewById(R.id.cancel_btn);

    }

    private void initListener() {
        // The picker's value is an index into dataList from 0 to length - 1, so value 2 submits
        // dataList[2]; the range is valid only if the array has at least one entry.
        relationPicker.setDisplayedValues(dataList);
        relationPicker.setMinValue(0);
        relationPicker.setMaxValue(dataList.length - 1);

        submitBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //numberpicker中的value值.
                if (clickListener != null) {
                    // Without a listener the tap does nothing and the dialog stays open.
                    clickListener.onClickSubmit(dataList[relationPicker.getValue()]);
                    JkRelationPickerDialog.this.dismiss();
                }
            }
        });

        cancelBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismisses without calling the listener.
                JkRelationPickerDialog.this.dismiss();
            }
        });
    }

    public void setDataList(String[] dataList) {
        this.dataList = dataList;
    }

    public interface ClickListener {
        void onClickSubmit(String value);
    }

    public void setClickListener(ClickListener clickListener) {
        this.clickListener = clickListener;
    }
}
