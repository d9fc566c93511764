/*
 * Carries one import row between Android components as a Parcelable. writeToParcel writes the five
 * fields in a fixed order, and CREATOR reads them back in that same order to rebuild the row.
 */
package com.taobao.selvodor.business.out;

import android.os.Parcel;
import android.os.Parcelable;

/** A row of the import result: type 0 is a date row, type 1 a reading (bloodSugarValue in mmol/L). */
public class SugarPlusRecord implements Parcelable {
    public int type;
    public String measureDate;
    public String measureTime;
    public String bloodSugarMeasureType;
    public String bloodSugarValue;

    /**
     * Only type and date are set; time, measure type and value stay null, as a date row needs.
     */
    public SugarPlusRecord(int type, String measureDate) {
        this.type = type;
        this.measureDate = measureDate;
    }

    @Override
    public String toString() {
        return "SugarPlusRecord{" + type + " " + measureDate + " " + measureTime + " " + bloodSugarMeasureType + " " + bloodSugarValue + "}";
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * createFromParcel reads int, date, time, type and value in exactly this sequence, so a field
     * added or moved here must be changed there in the same way.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(type);
        dest.writeString(measureDate);
        dest.writeString(measureTime);
        dest.writeString(bloodSugarMeasureType);
        dest.writeString(bloodSugarValue);
    }

    public static final Creator<SugarPlusRecord> CREATOR = new Creator<SugarPlusRecord>() {
        @Override
        public SugarPlusRecord createFromParcel(Parcel in) {
            // Java evaluates arguments left to right, so readInt runs before readString, which
            // matches the write order.
            SugarPlusRecord r = new SugarPlusRecord(in.readInt(), in.readString());
            r.measureTime = in.readString();
            r.bloodSugarMeasureType = in.readString();
            r.bloodSugarValue = in.readString();
            return r;
        }

        @Override
        public SugarPlusRecord[] newArray(int size) {
            // Returns an array of nulls of the requested size.
            return new SugarPlusRecord[size];
        }
    };
}
