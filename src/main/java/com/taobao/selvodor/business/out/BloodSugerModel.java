/*
 * Describes one blood-sugar status bucket (label, share and count) and turns the label into an
 * Android color int. getColorByStatus looks the label up in the nested enum by its Chinese
 * description. The enum can also map a numeric code back to a description.
 */
package com.taobao.selvodor.business.out;

import android.graphics.Color;

import java.io.Serializable;

import mtopsdk.mtop.domain.IMTOPDataObject;

public class BloodSugerModel implements IMTOPDataObject, Serializable {

	private String  bloodSugerStatus;//血糖状态
    private double  percentage;//占比
    private int times;// 次数

	public String getBloodSugerStatus() {
		return bloodSugerStatus;
	}
	public void setBloodSugerStatus(String bloodSugerStatus) {
		this.bloodSugerStatus = bloodSugerStatus;
	}
	public double getPercentage() {
		return percentage;
	}
	public void setPercentage(double percentage) {
		this.percentage = percentage;
	}

	public int getTimes() {
		return times;
	}

	public void setTimes(int times) {
		this.times = times;
	}

    /**
     * Example: status "正常" matches NORMAL, so colorByDesc returns "#1cbfa6" and Color.parseColor
     * turns it into an ARGB int.
     */
    public int getColorByStatus() {
        String colorStr = BloodStatus.colorByDesc(bloodSugerStatus);
        if (colorStr != null) {
            return Color.parseColor(colorStr);
        }else {
            // A null or unknown label falls back to the same red that HIGH uses.
            return Color.parseColor("#eb4f4e");
        }

    }

    /**
	 * 血糖值状态
	 * HIGH(0,"#eb4f4e", "偏高"), NORMAL(1,"#1cbfa6","正常"), LOW(2,"#FFCC99","偏低");
	 *
	 */
	public static enum BloodStatus {
        HIGH(0,"#eb4f4e", "偏高"),
        NORMAL(1,"#1cbfa6","正常"),
        LOW(2,"#FFCC99","偏低");

		int typeCode;
		String color;
		String description;

		BloodStatus(int typeCode,String color, String desc){
			this.typeCode = typeCode;
			this.color = color;
			this.description = desc;
		}

		public int getTypeCode() {
			return typeCode;
		}

		public String getColor() {
			return color;
		}

		public String getDescription() {
			return description;
		}

        /**
         * Linear scan over the three constants. A negative code skips the scan, and any code above
         * 2 finds no match; both return null. For example, 1 returns "正常".
         */
        public static String descByType(int typeCode) {
            if (typeCode >= 0) {
                BloodStatus[] enums = BloodStatus.values();
                for (BloodStatus element : enums) {
                    if (element.typeCode == typeCode) {
                        return element.getDescription();
                    }
                }
            }
            return null;
        }

        /**
         * Used by getColorByStatus; a null desc skips the scan entirely.
         */
        public static String colorByDesc(String desc) {
            if (desc != null) {
                BloodStatus[] enums = BloodStatus.values();
                for (BloodStatus element : enums) {
                    // An exact, case-sensitive match on the description, so the label must equal
                    // one of the three Chinese strings. No constant's description is null, so
                    // calling equals here cannot throw.
                    if (element.getDescription().equals(desc)) {
                        return element.getColor();
                    }
                }
            }
            // A null desc or no match returns null, which getColorByStatus turns into the red
            // fallback.
            return null;
        }
	}
}
