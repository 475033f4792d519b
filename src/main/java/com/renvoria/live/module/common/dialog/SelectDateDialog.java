/*
 * Bottom-sheet birthday picker that allows confirming only dates at least 18 years back. bindData
 * styles the date wheel, preselects the date from the "key" argument or 2000-01-01, sets the
 * bounds, and hooks every wheel change to checkBirthday. checkBirthday recomputes isAdult and
 * restyles the button, tip and label. The confirm click reads isAdult, so a non-adult date leaves
 * the dialog open and the listener uncalled; an accepted date is passed on as both the picker's
 * select string and its display string.
 */
package com.renvoria.live.module.common.dialog;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.common.architecture.base.BaseBottomDialogFragment;
import com.common.architecture.utils.DateUtil;
import com.renvoria.live.databinding.DialogSelectDateBinding;
import com.renvoria.live.ui.widget.wheelpicker.WheelView;

import java.text.ParseException;
import java.util.Calendar;
import java.util.Date;

import unnamed.ViewUtils;

public class SelectDateDialog extends BaseBottomDialogFragment<DialogSelectDateBinding> {
    public OnDateSelectedListener listener;
    public String selectedDate;
    /**
     * Written only by checkAge and read by the confirm click, so it reflects the last date
     * checked.
     */
    public boolean isAdult;

    public SelectDateDialog(String pageNode) {
        super(pageNode);
    }

    @Override
    public int getResId() {
        return 2131493026;
    }

    @Override
    public void bindData() {
        setDialogSize(getDialog());
        Bundle bundle = getArguments();
        if (bundle != null) {
            selectedDate = bundle.getString("key");
        }
        ViewUtils.expandTouchArea(mBinding.ivClose, 25);
        mBinding.ivClose.setOnClickListener(view -> dismissAllowingStateLoss());
        mBinding.datePicker.setTextSize(20.0F, true);
        mBinding.datePicker.setCurved(true);
        mBinding.datePicker.setCyclic(true);
        mBinding.datePicker.setShowLabel(false);
        mBinding.datePicker.setTextBoundaryMargin(2.0F, true);
        mBinding.datePicker.setShowDivider(true);
        mBinding.datePicker.setDividerType(0);
        mBinding.datePicker.setDividerColor(Color.parseColor("#9e9e9e"));
        mBinding.datePicker.setDividerPaddingForWrap(10.0F, true);
        mBinding.datePicker.setVisibleItems(9);
        mBinding.datePicker.setSelectedItemTextColor(Color.BLACK);
        if (TextUtils.isEmpty(selectedDate)) {
            mBinding.datePicker.setSelectedYear(2000);
            mBinding.datePicker.setSelectedMonth(1);
            mBinding.datePicker.setSelectedDay(1);
        } else {
            // Expects year, month and day numbers separated by dashes: "1995-07-20" selects 1995,
            // 7 and 20. With fewer than three parts the picker keeps its own selection, and a
            // non-numeric part throws NumberFormatException.
            String[] parts = selectedDate.split("-");
            if (parts.length >= 3) {
                int year = Integer.parseInt(parts[0]);
                int month = Integer.parseInt(parts[1]);
                int day = Integer.parseInt(parts[2]);
                mBinding.datePicker.setSelectedYear(year);
                mBinding.datePicker.setSelectedMonth(month);
                mBinding.datePicker.setSelectedDay(day);
            }
        }
        WheelView yearWv = mBinding.datePicker.getYearWv();
        WheelView monthWv = mBinding.datePicker.getMonthWv();
        WheelView dayWv = mBinding.datePicker.getDayWv();
        yearWv.setIntegerNeedFormat(getResources().getString(2131820804));
        monthWv.setIntegerNeedFormat(getResources().getString(2131820803));
        dayWv.setIntegerNeedFormat(getResources().getString(2131820802));
        //Set the maximum date.
        Calendar calendar = Calendar.getInstance();
        // The upper bound is a calendar for the current moment, so future dates are out of range.
        int year = calendar.get(Calendar.YEAR);
        calendar.set(Calendar.YEAR, year);
        mBinding.datePicker.setMaxDate(calendar);
        //Set the minimum date.
        Calendar c = Calendar.getInstance();
        c.set(Calendar.YEAR, 1900);
        c.set(Calendar.MONTH, 1);
        c.set(Calendar.DAY_OF_MONTH, 1);
        mBinding.datePicker.setMinDate(c);
        // Every wheel change re-runs the age check, keeping isAdult and the styling in step with
        // the shown date.
        mBinding.datePicker.setOnDateSelectedListener((view1, selectYear, selectMonth, day, date) -> checkBirthday());
        mBinding.btnConfirm.setOnClickListener(view -> {
            if (isAdult) {
                if (listener != null) {
                    listener.getSelectedDate(mBinding.datePicker.getSelectDate(), mBinding.datePicker.getDisplayDate());
                }
                dismissAllowingStateLoss();
            }
        });
        // The initial check styles the preselected date before any scroll and sets isAdult for a
        // confirm made without any wheel change.
        checkBirthday();
    }

    /**
     * Check is adult.
     */
    private boolean checkAge(String date) {
        // The date string is parsed with the yyyyMMdd format type and compared with now: 365 * 18
        // = 6570 days or more counts as adult, and a ParseException counts as not adult.
        Date parse = DateUtil.parseTime(date, DateUtil.FormatType.yyyyMMdd);
        Date date1 = new Date(System.currentTimeMillis());
        try {
            long days = DateUtil.daysBetween(parse, date1);
            isAdult = days >= 365 * 18;
        } catch (ParseException e) {
            isAdult = false;
        }
        return isAdult;
    }

    private void checkBirthday() {
        // Adult dates get one button background and hide the tip; other dates get a second
        // background, show the tip and recolor the birthday label.
        if (checkAge(mBinding.datePicker.getSelectDate())) {
            mBinding.btnConfirm.setBackgroundResource(2131231882);
            mBinding.tvAgeTip.setVisibility(View.INVISIBLE);
            mBinding.tvBirthday.setTextColor(Color.parseColor("#ff182639"));
        } else {
            mBinding.btnConfirm.setBackgroundResource(2131231881);
            mBinding.tvAgeTip.setVisibility(View.VISIBLE);
            mBinding.tvBirthday.setTextColor(Color.parseColor("#FFFF4F46"));
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NO_TITLE, 2131886095);
    }

    public void setListener(OnDateSelectedListener listener) {
        this.listener = listener;
    }

    public interface OnDateSelectedListener {
        void getSelectedDate(String selectDate, String dispDate);
    }
}
