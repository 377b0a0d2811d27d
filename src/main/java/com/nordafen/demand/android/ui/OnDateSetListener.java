/*
 * Callback that passes a TimePickerDialog and a time in milliseconds to its listener when a date
 * is set.
 */
package com.nordafen.demand.android.ui;

public interface OnDateSetListener {
    void onDateSet(TimePickerDialog timePickerView, long milliseconds);
}
