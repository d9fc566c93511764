/*
 * Binds one doctor per row: it reuses the row view when one is given and writes the photo URL,
 * name, title and hospital name onto it.
 */
package com.taobao.selvodor.adapter.provider.impl;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.taobao.selvodor.adapter.provider.IViewProvider;
import com.taobao.selvodor.business.out.FddoctorinfoDTO;
import com.taobao.selvodor.fd.diabetes.R;
import com.taobao.selvodor.view.widget.JKUrlImageView;

/** A row of the diabetes doctor list: photo, name, title and hospital. */
public class DoctorInfoDTOProvider implements IViewProvider {
    @Override
    public View getItemView(Context context, View convertView, LayoutInflater inflater, Object data, int position) {
        if (convertView == null) {
            // A row is inflated only when none is given; a reused row is simply rebound.
            convertView = inflater.inflate(R.layout.fd_doctor_info_item, null);
        }
        // Items of this provider must be FddoctorinfoDTO, and any other object fails the cast.
        FddoctorinfoDTO doctor = (FddoctorinfoDTO) data;
        ((JKUrlImageView) convertView.findViewById(R.id.doctor_photo)).setImageUrl(doctor.getPhotoUrl());
        ((TextView) convertView.findViewById(R.id.doctor_name)).setText(doctor.getDoctorName());
        ((TextView) convertView.findViewById(R.id.doctor_title)).setText(doctor.getDoctorTitle());
        ((TextView) convertView.findViewById(R.id.doctor_hospital)).setText(doctor.getHospitalName());
        return convertView;
    }
}
