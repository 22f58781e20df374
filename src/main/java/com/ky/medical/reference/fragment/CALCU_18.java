/*
 * Pregnancy date calculator: the user picks a day on a scrolling DatePicker, and a two-button
 * switch says whether that day is the last menstrual period (mode 0) or the estimated due date
 * (mode 1). The picker's scroll-finished callback stores selectedDate, and the mode buttons set
 * mode, and both then call onSelectionChanged. It works out gestational age in weeks and days, the
 * other of the two dates and the conception date, and writes them to three result views.
 * Out-of-range input goes to showWarning instead, which shows a dialog and blanks the results.
 */
package com.ky.medical.reference.fragment;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ky.medical.reference.R;
import com.ky.medical.reference.common.widget.DatePicker;

import app.http2.AppUtils;
import app.http2.DateUtils;
import app.http2.RoundUtils;

public class CALCU_18 extends MedCalcuBaseFragment {

    // Views
    public TextView lastMenstrualPeriodView;
    public TextView edcView;
    public DatePicker datePicker;

    public TextView gestationalAgeResult;
    public TextView estimatedMethodTitle;
    public TextView estimatedMethodResult;
    public TextView conceptionDateResult;

    // Date selected
    public String selectedDate = null;

    /**
     * One day is 86,400,000 ms. Making this long means products such as 280 * millisPerDay
     * (24,192,000,000, beyond int range) use long arithmetic.
     */
    public final long millisPerDay = 24 * 60 * 60 * 1000L;

    public static CALCU_18 newInstance() {
        CALCU_18 fragment = new CALCU_18();
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.calcu_063, container, false);
        bindViews(view);
        bindListeners();

        // Fires modeClickListener once, so the period button starts highlighted and mode is 0.
        // This works only because bindListeners has already attached the listener. selectedDate is
        // still null here, so onSelectionChanged returns before computing anything.
        lastMenstrualPeriodView.performClick();

        return view;
    }

    @Override
    public void onSelectionChanged() {

        long millisnow = DateUtils.getCurrentTimeMillis();
        // selectedDate is set only when the picker finishes scrolling. Until then nothing is
        // computed and the result views keep their text.
        if (RoundUtils.isEmpty(selectedDate)) return;

        int gestationalAge = 0, residueDays = 0;
        long estimatedDate = -1, conceptionDate = -1;

        long selectdate = DateUtils.parseDate(selectedDate, "yyyy-MM-dd");

        switch (mode) {
            case 0:
                // In mode 0 the picked day is the period start. The time elapsed from it to now
                // gives the age, and a day in the future is rejected with warn_3.
                long diffMillis = millisnow - selectdate;
                if (diffMillis < 0) {
                    showWarning(getText(R.string.calcu_063_dialog_warn_3).toString());
                    return;
                }

                // Whole days elapsed, split into weeks and leftover days. For example, 100 days
                // gives 14 weeks and 2 days. More than 42 full weeks gets the same warning as a
                // future date.
                long tmp = (long) (diffMillis / millisPerDay + 0.5);
                gestationalAge = (int) (tmp / 7);
                if (gestationalAge > 42) {
                    showWarning(getText(R.string.calcu_063_dialog_warn_3).toString());
                    return;
                }
                residueDays = (int) (tmp % 7);
                // Estimated due date
                estimatedDate = selectdate + 280 * millisPerDay;
                // Conception is placed 14 days after the period start, which is 266 days before
                // the due date.
                conceptionDate = selectdate + 14 * millisPerDay;
                break;
            // In mode 1 the picked day is the due date. The period start is 280 days before it and
            // conception 266 days before it. estimatedDate now holds the period start, shown under
            // the title that mode 1 sets.
            case 1:
                // Last menstrual period
                estimatedDate = selectdate - 280 * millisPerDay;
                conceptionDate = selectdate - 266 * millisPerDay;
                // Days from the derived period start to now. A due date more than 280 days ahead
                // makes this negative and raises warn_2, as does an age over 42 weeks. For
                // example, a due date 200 days ahead gives 80 days, which is 11 weeks 3 days.
                tmp = (millisnow - estimatedDate) / millisPerDay;
                if (tmp < 0) {
                    showWarning(getText(R.string.calcu_063_dialog_warn_2).toString());
                    return;
                }
                gestationalAge = (int) (tmp / 7);
                if (gestationalAge > 42) {
                    showWarning(getText(R.string.calcu_063_dialog_warn_2).toString());
                    return;
                }
                residueDays = (int) (tmp % 7);
                break;
            // mode is public, so any value other than 0 or 1 ends here with warn_1.
            default:
                showWarning(getText(R.string.calcu_063_dialog_warn_1).toString());
                return;
        }

        // A zero remainder uses the weeks-only format; otherwise the weeks-and-days format is
        // used.
        if (residueDays == 0) {
            gestationalAgeResult.setText(String.format(
                    getText(R.string.calcu_063_tv_weeks).toString(), gestationalAge));
        } else {
            gestationalAgeResult
                    .setText(String.format(
                            getText(R.string.calcu_063_tv_weeks_and_days)
                                    .toString(), gestationalAge, residueDays));
        }
        // Each date is shown as AppUtils.getDateLabel's label followed by the date in yyyy-MM-dd.
        estimatedMethodResult.setText(AppUtils.getDateLabel(getActivity(), estimatedDate) +
                " " + DateUtils.formatDate(estimatedDate, "yyyy-MM-dd"));
        conceptionDateResult.setText(AppUtils.getDateLabel(getActivity(), conceptionDate) +
                " " + DateUtils.formatDate(conceptionDate, "yyyy-MM-dd"));
    }

    public int mode = 0; // 0: last menstrual period, 1: estimated due date
    /**
     * Both mode buttons share this listener. It resets both buttons to the unselected look, then
     * highlights the clicked one and sets mode and the result title. Any view other than the
     * period button counts as the due date button. It ends by recomputing with the day already
     * picked.
     */
    public View.OnClickListener modeClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {

            lastMenstrualPeriodView
                    .setBackgroundResource(R.drawable.switch_button_3_m_n);
            edcView.setBackgroundResource(R.drawable.switch_button_3_m_n);

            Resources res = CALCU_18.this.getResources();

            lastMenstrualPeriodView.setTextColor(res.getColor(R.color.black));
            edcView.setTextColor(res.getColor(R.color.black));

            if (v.getId() == R.id.calcu_063_tv_last_menstrual_period) {
                mode = 0;

                estimatedMethodTitle.setText(getText(R.string.calcu_063_tv_estimated_due_date));

                lastMenstrualPeriodView.setBackgroundResource(R.drawable.switch_button_3_m_s);
                lastMenstrualPeriodView.setTextColor(res.getColor(R.color.white));
            } else {
                mode = 1;

                estimatedMethodTitle.setText(getText(R.string.calcu_063_tv_calcu_last_menstrual_period));

                edcView.setBackgroundResource(R.drawable.switch_button_3_m_s);
                edcView.setTextColor(res.getColor(R.color.white));
            }
            onSelectionChanged();
        }
    };

    private void bindListeners() {
        lastMenstrualPeriodView.setOnClickListener(modeClickListener);
        edcView.setOnClickListener(modeClickListener);

        datePicker
                .setOnScrollingListener(new DatePicker.OnScrollingListener() {
                    @Override
                    public void onScrollingStarted() {

                    }

                    @Override
                    public void onScrollingFinished() {

                        // onSelectionChanged later parses this text with the yyyy-MM-dd pattern.
                        selectedDate = datePicker.getCurrentDay();   // Save selected date.

                        onSelectionChanged();
                    }
                });

    }

    private View bindViews(View view) {

        lastMenstrualPeriodView = (TextView) view
                .findViewById(R.id.calcu_063_tv_last_menstrual_period);
        edcView = (TextView) view.findViewById(R.id.calcu_063_tv_edc);
        datePicker = (DatePicker) view.findViewById(R.id.calcu_063_dp_date);

        gestationalAgeResult = (TextView) view
                .findViewById(R.id.calcu_063_tv_result_estimated_gestational_age);
        estimatedMethodTitle = (TextView) view
                .findViewById(R.id.calcu_063_tv_title_estimated_method);
        estimatedMethodResult = (TextView) view
                .findViewById(R.id.calcu_063_tv_result_estimated_method);
        conceptionDateResult = (TextView) view
                .findViewById(R.id.calcu_063_tv_result_estimated_date_of_conception);

        return view;
    }

    /**
     * Shows a titled dialog whose single confirm button only closes it. It also clears all three
     * result views, so no earlier result stays beside the warning.
     */
    public final void showWarning(String message) {

        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setTitle(R.string.calcu_063_dialog_warn)
                .setMessage(message)
                .setPositiveButton(R.string.confirm,
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog,
                                                int which) {
                                dialog.cancel();
                            }
                        }).show();

        gestationalAgeResult.setText(getText(R.string.space));
        estimatedMethodResult.setText(getText(R.string.space));
        conceptionDateResult.setText(getText(R.string.space));
    }

}
