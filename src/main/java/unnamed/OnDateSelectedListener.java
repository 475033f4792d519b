/*
 * Callback for a date picker's selected year, month and day, with a matching Date that may be
 * null.
 */
package unnamed;

import androidx.annotation.Nullable;

import com.renvoria.live.ui.widget.wheelpicker.BaseDatePickerView;

import java.util.Date;

public interface OnDateSelectedListener {

    void onDateSelected(BaseDatePickerView view, int year1, int month1, int day1, @Nullable Date date);

}
