/*
 * Calculator fragment that shows an age in years, months and days from a birth date chosen on a
 * scrolling DatePicker. Each time scrolling stops, the picked date is stored and
 * onSelectionChanged recomputes; a date after now shows a tip instead. Years come from the year
 * difference. The remaining days are turned into months by subtracting calendar month lengths one
 * month at a time.
 */
package com.ky.medical.reference.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ky.medical.reference.R;
import com.ky.medical.reference.common.widget.DatePicker;

import java.util.Calendar;
import java.util.GregorianCalendar;

import app.http2.RoundUtils;
import app.http2.DateUtils;

/**
 * 计算器:年龄
 * 
 */
public class CALCU_1 extends MedCalcuBaseFragment {
	/**
	 * 日期选择 - datepicker
	 */
	public DatePicker datePicker;
	
	/**
	 * 年龄结果 - tv_age_result
	 */
	public TextView ageResultText;

	/**
	 * Picked date as a "yyyy-MM-dd" string. It stays null until the first scroll finishes, so
	 * nothing is computed before then.
	 */
	public String birthDate = null;

	/**
	 * 创建计算器.年龄Fragment
	 */
	public static CALCU_1 newInstance() {
		CALCU_1 fragment = new CALCU_1();

		return fragment;
	}

	public CALCU_1() {
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.calcu_006, container, false);
		bindViews(view);
		setupListeners();

		return view;
	}

	@Override
	public void onSelectionChanged() {
		long now = DateUtils.now();

		if (RoundUtils.isEmpty(birthDate)) {
			return;
		}
		long birth = DateUtils.parse(birthDate, "yyyy-MM-dd");

		if ((now - birth) < 0) {
			ageResultText
					.setText(getText(R.string.calcu_006_age_result_tip));
			return;
		}

		// The picker's fields, not the parsed string, drive the arithmetic; birthDate only gates
		// the empty and future checks.
		int birthYear = datePicker.getCurYearValue();
		int birthMonth = datePicker.getCurMonthValue();
		int birthDay = datePicker.getCurDayOfMonthValue();
		// 月份转为从0开始的下标
		int birthMonthIndex = birthMonth - 1;
		
		Calendar current = Calendar.getInstance();
		int nowYear = current.get(Calendar.YEAR);
	    int nowMonth = current.get(Calendar.MONTH);
	    int nowDay = current.get(Calendar.DAY_OF_MONTH);
	    
	    Calendar currentGregorianCal = new GregorianCalendar(nowYear, nowMonth, nowDay);  
	    
	    int age = nowYear - birthYear;
	    int month = 0;
	    int day = 0;
	    
	    int[] monthDays = new int[] {31,28,31,30,31,30,31,31,30,31,30,31};

	    // If the birthday has not yet been reached this year, the age is one year less and the day
	    // count spans the year boundary.
	    boolean isLessThanYear = (birthMonthIndex > nowMonth);
	    if (birthMonthIndex == nowMonth) {
	    	isLessThanYear = birthDay > nowDay;
	    }
	    
	    if (isLessThanYear) {
	    	isLessThanYear = true;
	    	age = age - 1;
	    } else {
	    	isLessThanYear = false;
	    }
	    
	    if (isLessThanYear == false) {
	    	// Birthday already passed: take the days since this year's birthday, then peel off
	    	// whole months starting at the birth month. Example, non-leap year, born month 3 day
	    	// 10, today month 5 day 20: 140 − 69 = 71 days, minus 31 and 30, gives 2 months and 10
	    	// days.
	    	day = currentGregorianCal.get(Calendar.DAY_OF_YEAR) - new GregorianCalendar(nowYear, birthMonthIndex, birthDay).get(Calendar.DAY_OF_YEAR);
	    			
			if ((nowYear % 4) == 0) {
				monthDays[1] = 29;
			}
			
			for (int i = birthMonthIndex; i <= nowMonth && day >= monthDays[i]; i++) {
				if (day >= monthDays[i]) {
					day = day - monthDays[i];
					month++;
				}
			}

			if (month >= 12) {
				int temp = month/12;
				age += temp;
				month = month % 12;
			}
	    } else {
	    	// Birthday still ahead: take the days from last year's birthday to its December 31
	    	// plus today's day of year. Months are peeled from the birth month to December using
	    	// last year's February length, then from January using this year's.
	    	day = (new GregorianCalendar(nowYear - 1, 11, 31)).get(Calendar.DAY_OF_YEAR) - new GregorianCalendar(nowYear - 1, birthMonthIndex, birthDay).get(Calendar.DAY_OF_YEAR);
	    	day += currentGregorianCal.get(Calendar.DAY_OF_YEAR);
	    	
	    	if (((nowYear-1)%4) == 0) {
				monthDays[1] = 29;
			}
	    	
	    	for (int i = birthMonthIndex; i <= 11 && day >= monthDays[i]; i++) {
				if (day >= monthDays[i]) {
					day = day - monthDays[i];
					month++;
				}
			}
	    	
	    	monthDays[1] = (nowYear%4) == 0 ? 29 : 28;
	    	
	    	for (int i = 0; i <= nowMonth && day >= monthDays[i]; i++) {
				if (day >= monthDays[i]) {
					day = day - monthDays[i];
					month++;
				}
			}
	    	
	    	if (month >= 12) {
				int temp = month/12;
				age += temp;
				month = month % 12;
			}
	    }
        String result = String.format(
                getResources().getString(R.string.calcu_006_age_result),
                age,
                month,
                day);
        ageResultText.setText(result);
	}

	private View bindViews(View view) {
		datePicker = (DatePicker) view.findViewById(R.id.calcu_006_datepicker);
		ageResultText = (TextView) view.findViewById(R.id.calcu_006_tv_age_result);
		return view;
	}
	
	private void setupListeners() {
		datePicker.setOnScrollingListener(new DatePicker.OnScrollingListener() {
			@Override
			public void onScrollingStarted() {
			}
			
			@Override
			public void onScrollingFinished() {
				birthDate = datePicker.getCurrentDay();
				onSelectionChanged();
			}
		});
	}
}
