// Stand-in for AndroidPicker's DatePicker (cn.qqtheme.framework.picker), which no registry serves: the
// platform's date dialog within the range; confirming hands year, month and day to the listener as the
// library does, month and day as two digits ("2019", "03", "07").
package cn.qqtheme.framework.picker;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;

import java.util.Calendar;

public class DatePicker extends WheelPicker {

    private final int[] rangeStart = {2010, 1, 1};
    private final int[] rangeEnd = {2020, 12, 31};
    private final int[] selected;
    private OnYearMonthDayPickListener listener;

    public DatePicker(Activity activity) {
        super(activity);
        Calendar c = Calendar.getInstance();
        selected = new int[]{c.get(Calendar.YEAR), c.get(Calendar.MONTH) + 1, c.get(Calendar.DAY_OF_MONTH)};
    }

    public void setRangeStart(int year, int month, int day) {
        rangeStart[0] = year;
        rangeStart[1] = month;
        rangeStart[2] = day;
    }

    public void setRangeEnd(int year, int month, int day) {
        rangeEnd[0] = year;
        rangeEnd[1] = month;
        rangeEnd[2] = day;
    }

    public void setSelectedItem(int year, int month, int day) {
        selected[0] = year;
        selected[1] = month;
        selected[2] = day;
    }

    /** The stand-in has no wheels to reset. */
    public void setResetWhileWheel(boolean reset) {
    }

    public void setOnDatePickListener(OnYearMonthDayPickListener listener) {
        this.listener = listener;
    }

    @Override
    protected Dialog makeDialog() {
        DatePickerDialog dialog = new DatePickerDialog(activity, (view, year, month, day) -> {
            if (listener != null) {
                listener.onDatePicked(String.valueOf(year), twoDigits(month + 1), twoDigits(day));
            }
        }, selected[0], selected[1] - 1, selected[2]);
        dialog.getDatePicker().setMinDate(millis(rangeStart));
        dialog.getDatePicker().setMaxDate(millis(rangeEnd));
        return dialog;
    }

    private static long millis(int[] date) {
        Calendar c = Calendar.getInstance();
        c.clear();
        c.set(date[0], date[1] - 1, date[2]);
        return c.getTimeInMillis();
    }

    private static String twoDigits(int n) {
        return n < 10 ? "0" + n : String.valueOf(n);
    }

    public interface OnYearMonthDayPickListener {

        void onDatePicked(String year, String month, String day);
    }
}
