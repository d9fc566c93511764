/*
 * Holds one family member that can travel three ways: as an MTOP reply object, through
 * Serializable, and as a Parcelable across Android components. getDialogItemText supplies its
 * relationName to a bottom select dialog.
 */
package com.taobao.selvodor.business.out;

import android.os.Parcel;
import android.os.Parcelable;

import com.taobao.selvodor.model.BottomSelectDialogItem;

import java.io.Serializable;

import mtopsdk.mtop.domain.IMTOPDataObject;

/** A family member: relation code "00" is the user. */
public class FamilyInfoOutData implements IMTOPDataObject, Serializable, Parcelable, BottomSelectDialogItem {
    public String memberUserId;
    public String photoUrl;
    public String relationName;
    public String relationCode;
    public long tbUserId;

    public FamilyInfoOutData() {
    }

    /**
     * Compares with the constant first, so a null relationCode yields false instead of throwing.
     */
    public boolean isSelf() {
        return "00".equals(relationCode);
    }

    @Override
    public String getDialogItemText() {
        return relationName;
    }

    @Override
    public int describeContents() {
        // Returns 0 because no file descriptors are written.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes the five fields in a fixed order that createFromParcel must read back exactly, so
        // adding a field means changing both.
        dest.writeString(memberUserId);
        dest.writeString(photoUrl);
        dest.writeString(relationName);
        dest.writeString(relationCode);
        dest.writeLong(tbUserId);
    }

    public static final Creator<FamilyInfoOutData> CREATOR = new Creator<FamilyInfoOutData>() {
        @Override
        public FamilyInfoOutData createFromParcel(Parcel in) {
            FamilyInfoOutData d = new FamilyInfoOutData();
            d.memberUserId = in.readString();
            d.photoUrl = in.readString();
            d.relationName = in.readString();
            d.relationCode = in.readString();
            d.tbUserId = in.readLong();
            return d;
        }

        @Override
        public FamilyInfoOutData[] newArray(int size) {
            return new FamilyInfoOutData[size];
        }
    };
}
