/*
 * Carries one family-member record of eleven String fields as an mtopsdk data object that is also
 * an Android Parcelable. writeToParcel and the Parcel constructor handle the fields in one fixed
 * order, and CREATOR is what Android calls to rebuild instances and arrays from a Parcel.
 */
package com.taobao.selvodor.business.out;

import android.os.Parcel;
import android.os.Parcelable;

import mtopsdk.mtop.domain.IMTOPDataObject;

public class TBFamilyMemberInfoOutData implements IMTOPDataObject, Parcelable {

	/**
	 * Fields are public and have no getters, so callers read and write them directly; any of them
	 * may be null, and a null survives a Parcel round trip as null.
	 */
	public String applyTbUserId;
	public String memberTbuserId;
	public String updateDate;
	public String applyHeadUrl;
	public String applyFlag;
	public String applyName;
	public String applyNickName;
	public String applyId;
	public String applyUserId;
	public String relationName;
	public String relationCode;



	@Override
	public int describeContents() {
		// Returns 0 because no field holds a file descriptor, so no special content flag is
		// reported.
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// The write order is the wire format. The Parcel constructor reads values back by
		// position, so adding, removing or reordering a field here needs the same change there, or
		// every later field lands in the wrong place.
		dest.writeString(this.applyTbUserId);
		dest.writeString(this.memberTbuserId);
		dest.writeString(this.updateDate);
		dest.writeString(this.applyHeadUrl);
		dest.writeString(this.applyFlag);
		dest.writeString(this.applyName);
		dest.writeString(this.applyNickName);
		dest.writeString(this.applyId);
		dest.writeString(this.applyUserId);
		dest.writeString(this.relationName);
		dest.writeString(this.relationCode);
	}

	/**
	 * A public no-argument constructor lets an instance start empty and be filled field by field.
	 */
	public TBFamilyMemberInfoOutData() {
	}

	protected TBFamilyMemberInfoOutData(Parcel in) {
		this.applyTbUserId = in.readString();
		this.memberTbuserId = in.readString();
		this.updateDate = in.readString();
		this.applyHeadUrl = in.readString();
		this.applyFlag = in.readString();
		this.applyName = in.readString();
		this.applyNickName = in.readString();
		this.applyId = in.readString();
		this.applyUserId = in.readString();
		this.relationName = in.readString();
		this.relationCode = in.readString();
	}

	public static final Parcelable.Creator<TBFamilyMemberInfoOutData> CREATOR = new Parcelable.Creator<TBFamilyMemberInfoOutData>() {
		@Override
		public TBFamilyMemberInfoOutData createFromParcel(Parcel source) {
			return new TBFamilyMemberInfoOutData(source);
		}

		@Override
		public TBFamilyMemberInfoOutData[] newArray(int size) {
			return new TBFamilyMemberInfoOutData[size];
		}
	};
}
