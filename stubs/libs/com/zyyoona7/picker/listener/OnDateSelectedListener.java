// Stand-in for the zyyoona7 WheelPicker library (not served by Maven Central): only the members this app calls.
package com.zyyoona7.picker.listener;

import com.zyyoona7.picker.base.BaseDatePickerView;

import java.util.Date;

/**
 * Called when the picked date changes; date is null unless year, month and day (or year and
 * month) are all shown.
 */
public interface OnDateSelectedListener {
    void onDateSelected(BaseDatePickerView datePickerView, int year, int month, int day, Date date);
}
