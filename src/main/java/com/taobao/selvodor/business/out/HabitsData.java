/*
 * Holds a member's editable habits and compares them by value. clone returns a copy of the object,
 * and equals looks only at the three meal times and workStrength. So two objects with the same
 * habits are equal even when their memberUserId differs.
 */
package com.taobao.selvodor.business.out;

import com.taobao.ecoupon.network.DianApiInData;

/**
 * A member's living habits: meal times ("HH:mm", 24-hour) and labour intensity (a work_strength
 * key). The same object is loaded (getLifeHabit) and sent back (createLifeHabit).
 */
public class HabitsData extends DianApiInData implements Cloneable {
    /**
     * memberUserId has a setter but no getter here, and equals ignores it.
     */
    private String memberUserId;
    private String breakfastTime;
    private String lunchTime;
    private String dinnerTime;
    private String workStrength;

    public void setMemberUserId(String memberUserId) {
        this.memberUserId = memberUserId;
    }

    public String getBreakfastTime() {
        return breakfastTime;
    }

    public void setBreakfastTime(String breakfastTime) {
        this.breakfastTime = breakfastTime;
    }

    public String getLunchTime() {
        return lunchTime;
    }

    public void setLunchTime(String lunchTime) {
        this.lunchTime = lunchTime;
    }

    public String getDinnerTime() {
        return dinnerTime;
    }

    public void setDinnerTime(String dinnerTime) {
        this.dinnerTime = dinnerTime;
    }

    public String getWorkStrength() {
        return workStrength;
    }

    public void setWorkStrength(String workStrength) {
        this.workStrength = workStrength;
    }

    /**
     * Public so other classes can call it. The copy comes from super.clone(), and the Cloneable
     * marker on this class is what Object.clone checks before copying instead of throwing.
     */
    @Override
    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }

    /** Equal when the habits the user edits are equal. */
    @Override
    public boolean equals(Object obj) {
        // Because it compares getClass(), an instance of a subclass is never equal to a plain
        // HabitsData, even with the same habits.
        if (obj == null || obj.getClass() != getClass()) {
            return false;
        }
        HabitsData other = (HabitsData) obj;
        return same(breakfastTime, other.breakfastTime) && same(lunchTime, other.lunchTime)
                && same(dinnerTime, other.dinnerTime) && same(workStrength, other.workStrength);
    }

    /**
     * Two nulls count as equal; for example, breakfastTime null on both sides passes, while null
     * against "07:30" fails.
     */
    private static boolean same(String a, String b) {
        return a == null ? b == null : a.equals(b);
    }
}
