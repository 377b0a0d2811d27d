/*
 * Fills a date picker and a 24-hour time picker from the moment passed to dialogTime. On confirm
 * it rebuilds epoch milliseconds from the two pickers, calls the listener, then closes; cancel
 * only closes.
 */
package com.nordafen.demand.android.ui;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.TimePicker;

import com.jzxiang.pickerview.data.Type;
import com.nordafen.demand.android.R;

import java.util.Calendar;

/**
 * Picks a date and a time of day, starting from the moment given; "确定" hands the moment picked,
 * to the minute, to the OnDateSetListener, and "取消" closes without it.
 */
public class TimePickerDialog extends DialogFragment {
    /**
     * Start moment in epoch milliseconds; it stays 0 if the dialog is made without dialogTime.
     */
    private long mMillis;
    private OnDateSetListener mListener;

    /**
     * Type.ALL, the only type, picks the year, month, day, hour and minute.
     */
    public static TimePickerDialog dialogTime(Type type, long millis, OnDateSetListener listener) {
        TimePickerDialog dialog = new TimePickerDialog();
        dialog.mMillis = millis;
        dialog.mListener = listener;
        return dialog;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_time_picker, container, false);
        final DatePicker datePicker = view.findViewById(R.id.dp_time_picker_dialog);
        final TimePicker timePicker = view.findViewById(R.id.tp_time_picker_dialog);
        // Split in the default time zone, which the confirm step also uses, so an untouched dialog
        // returns the start moment cut to the minute.
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(mMillis);
        // Calendar and DatePicker both count months from 0, so the month passes through unchanged.
        datePicker.updateDate(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
        timePicker.setIs24HourView(true);
        timePicker.setCurrentHour(calendar.get(Calendar.HOUR_OF_DAY));
        timePicker.setCurrentMinute(calendar.get(Calendar.MINUTE));
        view.findViewById(R.id.tv_cancel_time_picker_dialog).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        view.findViewById(R.id.tv_sure_time_picker_dialog).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Calendar picked = Calendar.getInstance();
                // clear() zeroes every field, so seconds and milliseconds end at 0: picking 9:30
                // yields a time at 9:30:00.000, whatever second the tap came in.
                picked.clear();
                picked.set(datePicker.getYear(), datePicker.getMonth(), datePicker.getDayOfMonth(),
                        timePicker.getCurrentHour(), timePicker.getCurrentMinute());
                // mListener must be set, which dialogTime does; the listener receives this dialog
                // and the picked time.
                mListener.onDateSet(TimePickerDialog.this, picked.getTimeInMillis());
                dismiss();
            }
        });
        return view;
    }
}
