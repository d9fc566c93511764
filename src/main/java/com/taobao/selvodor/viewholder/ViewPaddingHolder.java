/*
 * Value object for four padding sizes, with field-by-field equality and a matching hash code, so
 * equal paddings can be compared or used as keys.
 */
package com.taobao.selvodor.viewholder;

public class ViewPaddingHolder {

    public int left;

    public int top;

    public int right;

    public int bottom;

    @Override
    public String toString() {
        return "ViewPaddingHolder{" +
                "left=" + left +
                ", top=" + top +
                ", right=" + right +
                ", bottom=" + bottom +
                '}';
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // getClass is used rather than instanceof, so an instance of a subclass never equals a
        // plain holder.
        if (o == null || getClass() != o.getClass()) return false;

        ViewPaddingHolder that = (ViewPaddingHolder) o;

        if (left != that.left) return false;
        if (top != that.top) return false;
        if (right != that.right) return false;
        return bottom == that.bottom;

    }

    @Override
    public int hashCode() {
        // Each step multiplies by 31 and adds the next field. For (1, 2, 3, 4) the steps are 1,
        // 33, 1026 and then 31810.
        int result = left;
        result = 31 * result + top;
        result = 31 * result + right;
        result = 31 * result + bottom;
        return result;
    }

    public ViewPaddingHolder(int left, int top, int right, int bottom) {
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
    }
}
