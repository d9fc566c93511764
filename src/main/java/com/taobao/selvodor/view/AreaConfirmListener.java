/*
 * Receives the picker dialog and the chosen province, city, district and zip code.
 */
package com.taobao.selvodor.view;

public interface AreaConfirmListener {
	void onClick(AreaPickerDialog dialog, String provinceName, String cityName, String districtName, String zipCode);
}
