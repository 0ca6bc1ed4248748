/*
 * Bottom sheet where the user picks a year, a month and a day on three scrolling picker lists. The
 * constructor fills the year list from minYear to maxYear and the month list with 1 to 12. It
 * fills the day list with the length of the current month, then preselects today and, if given, a
 * default value. Each select method clamps a number to a list position, scrolls there and runs
 * onPicked, which rebuilds the day list when the chosen year and month have a different length and
 * pushes the year-based age to the listener. Confirm formats the picks as a dashed date and hands
 * it, with the age, to the listener's activity.
 */
package app.ui.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.base.BaseDialog;
import com.base.R;
import com.base.action.AnimAction;
import com.lormedex.ydn.helper.DateUtil;
import com.lormedex.ydn.helper.PickerLayoutManager;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import app.ui.listener.PersonInfoCallback;
import app.util.text.TextHelper;

/**
 * 日期选择对话框
 */
public final class DatePickerDialog extends BaseDialog.Builder<DatePickerDialog>
        implements PickerLayoutManager.OnPickerListener {

    public final RecyclerView yearPicker;
    public final RecyclerView monthPicker;
    public final RecyclerView dayPicker;

    public final TextView cancelView;
    public final TextView confirmView;

    public TextPickerAdapter yearAdapter;
    public TextPickerAdapter monthAdapter;
    public TextPickerAdapter dayAdapter;

    public PickerLayoutManager yearLayoutManager;
    public PickerLayoutManager monthLayoutManager;
    public PickerLayoutManager dayLayoutManager;

    /**
     * Bounds of the year list: position p in it stands for year minYear + p, and every conversion
     * between year and position relies on this offset.
     */
    public int minYear;
    public int maxYear;
    /**
     * Calendar year at construction time. It is the reference for the age, which is only a
     * difference of years and ignores month and day.
     */
    public int currentYear;

    /**
     * Always cast to PersonInfoCallback before use, so any listener assigned here must be of that
     * type.
     */
    public ResultListener resultListener;

    public DatePickerDialog(Context context, String defValue) {
        super(context);
        setContentView(2131427449);
        setGravity(Gravity.BOTTOM);
        setAnimStyle(AnimAction.ANIM_BOTTOM);
        setCancelable(true);

        minYear = 1900;
        maxYear = DateUtil.year();

        yearPicker = findViewById(R.id.rv_date_picker_year);
        monthPicker = findViewById(R.id.rv_date_picker_month);
        dayPicker = findViewById(R.id.rv_date_picker_day);

        cancelView = findViewById(R.id.tv_date_picker_cancel);
        confirmView = findViewById(R.id.tv_confirm);
        setOnClickListener(cancelView, confirmView);

        yearAdapter = new TextPickerAdapter(getContext());
        monthAdapter = new TextPickerAdapter(getContext());
        dayAdapter = new TextPickerAdapter(getContext());

        // One label per year, both bounds included, so the list holds maxYear - minYear + 1
        // entries.
        List<String> years = new ArrayList<>(10);
        for (int i = minYear; i <= maxYear; i++) {
            years.add(i + getString(R.string.common_year));
        }

        List<String> months = new ArrayList<>(12);
        for (int i = 1; i <= 12; i++) {
            months.add(i + getString(R.string.common_month));
        }

        Calendar calendar = Calendar.getInstance(Locale.CHINA);
        currentYear = calendar.get(Calendar.YEAR);
        // The first day list matches the length of the current month; onPicked resizes it once a
        // year or month of another length is picked.
        int dayOfMonth = calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
        List<String> days = new ArrayList<>(dayOfMonth);
        for (int i = 1; i <= dayOfMonth; i++) {
            days.add(i + getString(R.string.common_day));
        }

        yearAdapter.setData(years);
        monthAdapter.setData(months);
        dayAdapter.setData(days);

        yearLayoutManager = new PickerLayoutManager.Builder(getContext())
                .setMaxItem(5)
                .build();
        monthLayoutManager = new PickerLayoutManager.Builder(getContext())
                .setMaxItem(5)
                .build();
        dayLayoutManager = new PickerLayoutManager.Builder(getContext())
                .setMaxItem(5)
                .build();

        yearPicker.setLayoutManager(yearLayoutManager);
        monthPicker.setLayoutManager(monthLayoutManager);
        dayPicker.setLayoutManager(dayLayoutManager);

        yearPicker.setAdapter(yearAdapter);
        monthPicker.setAdapter(monthAdapter);
        dayPicker.setAdapter(dayAdapter);

        // 默认选择当前的日期
        selectYear(calendar.get(Calendar.YEAR));
        selectMonth(calendar.get(Calendar.MONTH) + 1);
        // The day is set last, because the year and month selections run onPicked, which sizes the
        // day list that selectDay then clamps against.
        selectDay(calendar.get(Calendar.DAY_OF_MONTH));

        // Only the year and month pickers report changes, since only they change how many days the
        // day list holds.
        yearLayoutManager.setOnPickerListener(this);
        monthLayoutManager.setOnPickerListener(this);

        if (!TextUtils.isEmpty(defValue)) {
            // Accepts eight digits (year in chars 0-3, month 4-5, day 6-7) or a dash-separated
            // form (month at 5-6, day at 8-9); any other text keeps the current date. Out-of-range
            // parts are clamped by the select methods, so month 13 becomes 12 and month 00 becomes
            // 1.
            if (defValue.matches("\\d{8}")) {
                selectYear(Integer.parseInt(defValue.substring(0, 4)));
                selectMonth(Integer.parseInt(defValue.substring(4, 6)));
                selectDay(Integer.parseInt(defValue.substring(6, 8)));
            } else if (defValue.matches("\\d{4}-\\d{2}-\\d{2}")) {
                selectYear(Integer.parseInt(defValue.substring(0, 4)));
                selectMonth(Integer.parseInt(defValue.substring(5, 7)));
                selectDay(Integer.parseInt(defValue.substring(8, 10)));
            }
        }
    }

    /**
     * 设置日期
     */
    public void selectDay(int day) {
        // Day d maps to position d - 1, clamped to the current day list, so day 31 in a 30-day
        // month lands on the 30th and day 0 lands on the 1st.
        int position = day - 1;
        if (position < 0) {
            position = 0;
        } else if (position > dayAdapter.getItemCount() - 1) {
            position = dayAdapter.getItemCount() - 1;
        }
        dayPicker.scrollToPosition(position);
        // onPicked is called directly so the day list and the age are refreshed at once for the
        // new selection.
        onPicked(dayPicker, position);
    }

    /**
     * 设置月份
     */
    public void selectMonth(int month) {
        int position = month - 1;
        if (position < 0) {
            position = 0;
        } else if (position > monthAdapter.getItemCount() - 1) {
            position = monthAdapter.getItemCount() - 1;
        }
        monthPicker.scrollToPosition(position);
        onPicked(monthPicker, position);
    }

    /**
     * 设置年份
     */
    public void selectYear(int year) {
        // Year y maps to position y - minYear, clamped to the list, so a year before minYear picks
        // minYear and a year after maxYear picks maxYear.
        int position = year - minYear;
        if (position < 0) {
            position = 0;
        } else if (position > yearAdapter.getItemCount() - 1) {
            position = yearAdapter.getItemCount() - 1;
        }
        yearPicker.scrollToPosition(position);
        onPicked(yearPicker, position);
    }

    @Override
    public void onClick(View v) {
        if (v == cancelView) {
            dismiss();
        } else if (v == confirmView) {
            // Positions are zero-based, so one is added to get the month and day. Values below 10
            // get a leading zero, so month 3 becomes "-03" and month 11 becomes "-11".
            int month = monthLayoutManager.getPickedPosition() + 1;
            int day = dayLayoutManager.getPickedPosition() + 1;
            String targetDate = TextHelper.newBuilderOf("")
                    .append(yearLayoutManager.getPickedPosition() + minYear)
                    .append((month < 10 ? "-0" : "-") + month)
                    .append((day < 10 ? "-0" : "-") + day)
                    .toString();
            // Only the years are compared: a picked year position of 90 gives currentYear - (1900
            // + 90).
            int age = (currentYear) - (yearLayoutManager.getPickedPosition() + minYear);

            // If no listener is set, confirm neither reports the date nor closes the dialog.
            if (resultListener != null) {
                PersonInfoCallback resultListener1 = (PersonInfoCallback) resultListener;
                BaseDialog dialog = this.getDialog();

                resultListener1.activity.tv_age.setText(age + "");
                // The date goes in as the third argument, in the dashed year-month-day form built
                // above.
                resultListener1.activity.updateUserInfo("", -100, targetDate);

                if (dialog != null) {
                    dialog.dismiss();
                }
            }
        }
    }

    @Override
    public void onPicked(RecyclerView recyclerView, int position) {
        // Sets day 1 of the picked year and month, so set cannot roll over into the next month.
        // The month position is passed unchanged because Calendar months are also zero-based, and
        // getActualMaximum then gives that month's length, e.g. 29 for February of a leap year.
        Calendar calendar = Calendar.getInstance(Locale.CHINA);
        calendar.set(yearLayoutManager.getPickedPosition() + minYear,
                monthLayoutManager.getPickedPosition(),
                1);
        int dayOfMonth = calendar.getActualMaximum(Calendar.DAY_OF_MONTH);

        // The day list is rebuilt only when its length changes, so picking another month of the
        // same length leaves it as it is.
        if (dayAdapter.getItemCount() != dayOfMonth) {
            List<String> days = new ArrayList<>(dayOfMonth);
            for (int i = 1; i <= dayOfMonth; i++) {
                days.add(i + getString(R.string.common_day));
            }
            dayAdapter.setData(days);
        }

        // 当前选择年龄回调
        int age = (currentYear) - (yearLayoutManager.getPickedPosition() + minYear);

        // A pick only updates the age label; the date itself is reported only on confirm.
        if (resultListener != null) {
            PersonInfoCallback resultListener1 = (PersonInfoCallback) resultListener;

            resultListener1.activity.tv_age.setText(age + "");
        }
    }
}
