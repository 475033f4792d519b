/*
 * Lays out three number wheels side by side for year, month and day. Every wheel change, selected
 * value or limit runs onWheelChanged, which recomputes the month and day ranges from the current
 * year and month and then reports the date to the listener. Years run from 1900 to the current
 * year until setMinDate or setMaxDate narrow them.
 */
package com.renvoria.live.ui.widget.wheelpicker;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.LinearLayout;

import java.text.DateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import unnamed.OnDateSelectedListener;

/**
 * A date picker of three wheels (year, month, day) kept within a minimum and maximum date; the
 * day wheel follows the length of the chosen month.
 */
public class BaseDatePickerView extends LinearLayout {

    private final WheelView yearWv;
    private final WheelView monthWv;
    private final WheelView dayWv;
    private Calendar minDate;
    private Calendar maxDate;
    private OnDateSelectedListener onDateSelectedListener;

    public BaseDatePickerView(Context context) {
        this(context, null);
    }

    public BaseDatePickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        yearWv = new WheelView(context);
        monthWv = new WheelView(context);
        dayWv = new WheelView(context);
        // Zero width with equal weight gives each wheel a third of the row; blocking descendant
        // focus keeps the wheel's text field from taking focus and raising the keyboard.
        for (WheelView wheel : new WheelView[]{yearWv, monthWv, dayWv}) {
            wheel.setDescendantFocusability(FOCUS_BLOCK_DESCENDANTS);
            wheel.setOnValueChangedListener((picker, oldVal, newVal) -> onWheelChanged());
            addView(wheel, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        }
        yearWv.setMinValue(1900);
        yearWv.setMaxValue(Calendar.getInstance().get(Calendar.YEAR));
        monthWv.setMinValue(1);
        monthWv.setMaxValue(12);
        dayWv.setMinValue(1);
        dayWv.setMaxValue(31);
    }

    public WheelView getYearWv() {
        return yearWv;
    }

    public WheelView getMonthWv() {
        return monthWv;
    }

    public WheelView getDayWv() {
        return dayWv;
    }

    public void setTextSize(float size, boolean isSp) {
        // These NumberPicker setters exist only from Q (API 29), so on older systems this and the
        // other Q-guarded setters do nothing.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            float px = TypedValue.applyDimension(isSp ? TypedValue.COMPLEX_UNIT_SP : TypedValue.COMPLEX_UNIT_DIP, size, getResources().getDisplayMetrics());
            for (WheelView wheel : wheels()) {
                wheel.setTextSize(px);
            }
        }
    }

    /** The wheels are always drawn as a drum; kept for callers that ask for it. */
    public void setCurved(boolean curved) {
    }

    public void setCyclic(boolean cyclic) {
        for (WheelView wheel : wheels()) {
            wheel.setWrapSelectorWheel(cyclic);
        }
    }

    /** Labels come from each wheel's format (setIntegerNeedFormat). */
    public void setShowLabel(boolean showLabel) {
    }

    public void setTextBoundaryMargin(float margin, boolean isDp) {
        int px = (int) TypedValue.applyDimension(isDp ? TypedValue.COMPLEX_UNIT_DIP : TypedValue.COMPLEX_UNIT_PX, margin, getResources().getDisplayMetrics());
        for (WheelView wheel : wheels()) {
            wheel.setPadding(px, 0, px, 0);
        }
    }

    public void setShowDivider(boolean showDivider) {
        // Only hiding does anything, by setting each wheel's divider height to 0; true leaves the
        // wheels as they are.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q && !showDivider) {
            for (WheelView wheel : wheels()) {
                wheel.setSelectionDividerHeight(0);
            }
        }
    }

    /** One divider style: a line above and below the selected row. */
    public void setDividerType(int type) {
    }

    public void setDividerColor(int color) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            for (WheelView wheel : wheels()) {
                // Divider height is one dp truncated to whole pixels and never below 1, e.g.
                // density 2.75 gives 2 px.
                wheel.setSelectionDividerHeight(Math.max(1, (int) getResources().getDisplayMetrics().density));
            }
        }
        setDividerDrawable(new ColorDrawable(color));
    }

    public void setDividerPaddingForWrap(float padding, boolean isDp) {
        setDividerPadding((int) TypedValue.applyDimension(isDp ? TypedValue.COMPLEX_UNIT_DIP : TypedValue.COMPLEX_UNIT_PX, padding, getResources().getDisplayMetrics()));
    }

    /** The platform wheel shows three rows; kept for callers that ask for more. */
    public void setVisibleItems(int count) {
    }

    public void setSelectedItemTextColor(int color) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            for (WheelView wheel : wheels()) {
                wheel.setTextColor(color);
            }
        }
    }

    public void setSelectedYear(int year) {
        yearWv.setValue(year);
        onWheelChanged();
    }

    public void setSelectedMonth(int month) {
        monthWv.setValue(month);
        onWheelChanged();
    }

    public void setSelectedDay(int day) {
        // The day's range depends on the month, so callers set year, month, then day; a day of 31
        // set while February is selected would be held to that month's last day.
        dayWv.setValue(day);
        onWheelChanged();
    }

    public void setMaxDate(Calendar maxDate) {
        this.maxDate = maxDate;
        // Only the year wheel takes the limit here; month and day bounds follow in onWheelChanged
        // when the selected year equals the limit's year.
        yearWv.setMaxValue(maxDate.get(Calendar.YEAR));
        onWheelChanged();
    }

    public void setMinDate(Calendar minDate) {
        this.minDate = minDate;
        yearWv.setMinValue(minDate.get(Calendar.YEAR));
        onWheelChanged();
    }

    public void setOnDateSelectedListener(OnDateSelectedListener listener) {
        this.onDateSelectedListener = listener;
    }

    /** The chosen date as yyyy-MM-dd. */
    public String getSelectDate() {
        // Locale.US keeps the digits ASCII whatever the user's locale; month and day are
        // zero-padded, e.g. 3 becomes 03.
        return String.format(Locale.US, "%04d-%02d-%02d", yearWv.getValue(), monthWv.getValue(), dayWv.getValue());
    }

    /** The chosen date in the user's own date format. */
    public String getDisplayDate() {
        return DateFormat.getDateInstance(DateFormat.MEDIUM).format(selectedDate());
    }

    private Date selectedDate() {
        Calendar calendar = Calendar.getInstance();
        // Clearing first drops the time of day and any leftover fields, so the date is at
        // midnight; Calendar months are 0-based, hence the minus one.
        calendar.clear();
        calendar.set(yearWv.getValue(), monthWv.getValue() - 1, dayWv.getValue());
        return calendar.getTime();
    }

    private WheelView[] wheels() {
        return new WheelView[]{yearWv, monthWv, dayWv};
    }

    /** Keeps month and day inside the limits and the month's length, then reports the date. */
    private void onWheelChanged() {
        int year = yearWv.getValue();
        // Month bounds narrow only in the limit's own year, e.g. with a max in year Y at month
        // index 2, choosing Y limits months to 1..3.
        boolean atMax = maxDate != null && year == maxDate.get(Calendar.YEAR);
        boolean atMin = minDate != null && year == minDate.get(Calendar.YEAR);
        // NumberPicker moves its current value inside a bound that passes it, so the month is read
        // only after both bounds are set.
        monthWv.setMinValue(atMin ? minDate.get(Calendar.MONTH) + 1 : 1);
        monthWv.setMaxValue(atMax ? maxDate.get(Calendar.MONTH) + 1 : 12);
        Calendar month = Calendar.getInstance();
        month.clear();
        month.set(year, monthWv.getValue() - 1, 1);
        // Month length from a calendar on day 1 of the chosen month, e.g. 29 for February of a
        // leap year and 30 for April.
        int lastDay = month.getActualMaximum(Calendar.DAY_OF_MONTH);
        boolean inMaxMonth = atMax && monthWv.getValue() == maxDate.get(Calendar.MONTH) + 1;
        boolean inMinMonth = atMin && monthWv.getValue() == minDate.get(Calendar.MONTH) + 1;
        dayWv.setMinValue(inMinMonth ? minDate.get(Calendar.DAY_OF_MONTH) : 1);
        // In the limit's own month the day also stops at the limit: with a max on day 10 of month
        // 3, days end at min(31, 10) = 10.
        dayWv.setMaxValue(inMaxMonth ? Math.min(lastDay, maxDate.get(Calendar.DAY_OF_MONTH)) : lastDay);
        if (onDateSelectedListener != null) {
            onDateSelectedListener.onDateSelected(this, year, monthWv.getValue(), dayWv.getValue(), selectedDate());
        }
    }
}
