/*
 * Holds a user's id, nickname, user name, avatar URL and an apply flag and name, as an mtopsdk
 * data object that is also Parcelable. The getters return the raw strings, except getApplyFlag,
 * which parses the flag into an int. Writing to and reading from a Parcel use the same six-field
 * order.
 */
package com.taobao.selvodor.business.out;

import android.os.Parcel;
import android.os.Parcelable;

import mtopsdk.mtop.domain.IMTOPDataObject;

public class TBUserInfoOutData implements IMTOPDataObject, Parcelable {

	public String tbUserId;
	public String nickName;
	public String tbUserName;
	public String tbHeadImgUrl;
	public String applyFlag;
	public String applyName;


	public String getTbUserId() {
		return tbUserId;
	}

	public String getNickName() {
		return nickName;
	}

	public String getTbUserName() {
		return tbUserName;
	}

	public String getTbHeadImgUrl() {
		return tbHeadImgUrl;
	}

	/**
	 * Parses applyFlag with Integer.valueOf. A null or non-numeric value such as "abc" throws; the
	 * trace is printed and -1 is returned, while "2" yields 2. A stored "-1" also yields -1, so
	 * that result cannot tell a real -1 from an unreadable flag.
	 */
	public int getApplyFlag() {
		int result = -1;
		try {
			result = Integer.valueOf(applyFlag);
		} catch (Exception e) {
			e.printStackTrace();
		}

		return result;
	}

	public String getApplyName() {
		return applyName;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// Writes in the order the Parcel constructor reads, so both must change together.
		dest.writeString(this.tbUserId);
		dest.writeString(this.nickName);
		dest.writeString(this.tbUserName);
		dest.writeString(this.tbHeadImgUrl);
		dest.writeString(this.applyFlag);
		dest.writeString(this.applyName);
	}

	public TBUserInfoOutData() {
	}

	protected TBUserInfoOutData(Parcel in) {
		this.tbUserId = in.readString();
		this.nickName = in.readString();
		this.tbUserName = in.readString();
		this.tbHeadImgUrl = in.readString();
		this.applyFlag = in.readString();
		this.applyName = in.readString();
	}

	public static final Parcelable.Creator<TBUserInfoOutData> CREATOR = new Parcelable.Creator<TBUserInfoOutData>() {
		@Override
		public TBUserInfoOutData createFromParcel(Parcel source) {
			return new TBUserInfoOutData(source);
		}

		@Override
		public TBUserInfoOutData[] newArray(int size) {
			return new TBUserInfoOutData[size];
		}
	};
}
