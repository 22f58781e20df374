/*
 * A segmented selector of two or three TextViews inflated from a layout. XML attributes name the
 * label and value arrays (defaults apply when absent), optional sizes in dp, a starting value and
 * whether a default selection is allowed. Each option stores its int value as its tag; a click
 * unhighlights every option, highlights the clicked one, copies its tag into curValue and then
 * notifies OnClickSBListener. setSelectedValue chooses an option by value and selects it through
 * performClick, so the listener fires then too. Layout uses showArray length but clicks use
 * valueArray length, so both arrays are expected to match in size.
 */
package com.ky.medical.reference.common.widget;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ky.medical.reference.R;

import app.http2.AppUtils;

/**
 * 
 * 自定义的Switch Button，可用于两个或三个选项的选择控件
 * 
 */
public class SwitchButton extends LinearLayout {
	/**
	 * Called after curValue has been updated for the clicked option.
	 */
	public interface OnClickSBListener {
		public void onClick(View view);
	}

	private TextView tv_left, tv_middle, tv_right;

	/**
	 * showArray and valueArray are parallel: index i gives the label and the value of option i.
	 */
	private String[] showArray;
	private int[] valueArray;
	/**
	 * The value of the highlighted option, or the sentinel stored by setSelectedValue when no
	 * default is allowed.
	 */
	private int curValue = 0;

	private OnClickSBListener onClickSBListener;

	/**
	 * 默认是否有默认值，默认根据定义好的来，可动态修改
	 */
	private boolean allowHasDefault = true;

	/**
	 * Only the attribute constructor inflates the layout and wires the options; this one leaves
	 * the option views unset.
	 */
	public SwitchButton(Context context) {
		super(context);
	}

	public SwitchButton(Context context, AttributeSet attrs) {
		super(context, attrs);
		LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		inflater.inflate(R.layout.switch_button, this);

		TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.SwitchButton);
		String textShowArrayID = a.getString(R.styleable.SwitchButton_textShowArrayID);
		String textValueArrayID = a.getString(R.styleable.SwitchButton_textValueArrayID);
		// -1 when the attribute is absent; negative values skip the lookup, so the first option
		// gets selected.
		int selectedValue = a.getInt(R.styleable.SwitchButton_selectedValue, -1);
		String textViewWidth = a.getString(R.styleable.SwitchButton_textViewWidth);
		String textViewHeight = a.getString(R.styleable.SwitchButton_textViewHeight);
		allowHasDefault = a.getBoolean(R.styleable.SwitchButton_allowHasDefault, true);

		// 初始化数据源
		if (TextUtils.isEmpty(textValueArrayID)) {
			valueArray = getResources().getIntArray(R.array.calcu_value_unit);
		} else {
			// Drops the first character and parses the rest as a numeric resource id.
			textValueArrayID = textValueArrayID.substring(1);
			valueArray = getResources().getIntArray(Integer.parseInt(textValueArrayID));
		}

		if (TextUtils.isEmpty(textShowArrayID)) {
			showArray = getResources().getStringArray(R.array.calcu_show_unit);
		} else {
			textShowArrayID = textShowArrayID.substring(1);
			showArray = getResources().getStringArray(Integer.parseInt(textShowArrayID));
		}

		// 初始化View
		tv_left = (TextView) findViewById(R.id.switch_button_tv_left);
		tv_middle = (TextView) findViewById(R.id.switch_button_tv_middle);
		tv_right = (TextView) findViewById(R.id.switch_button_tv_right);

		// 控制宽高
		if (!TextUtils.isEmpty(textViewWidth) && !TextUtils.isEmpty(textViewHeight)) {
			// A value such as "48dp" becomes 48 and is converted to pixels only when positive.
			// Zero or negative numbers go to LayoutParams unchanged, where -1 and -2 mean
			// MATCH_PARENT and WRAP_CONTENT. Sizes apply only if both are given.
			textViewWidth = textViewWidth.replace("dp", "").replace("dip", "");
			textViewHeight = textViewHeight.replace("dp", "").replace("dip", "");

			float w = Float.parseFloat(textViewWidth);
			if (w > 0) {
				w = AppUtils.dipToPx(getContext(), w);
			}
			float h = Float.parseFloat(textViewHeight);
			if (h > 0) {
				h = AppUtils.dipToPx(getContext(), h);
			}

			LayoutParams params = new LayoutParams((int) w, (int) h);
			tv_left.setLayoutParams(params);
			tv_middle.setLayoutParams(params);
			tv_right.setLayoutParams(params);
		}

		// 页面显示
		if (showArray.length == 2) {
			tv_left.setText(showArray[0]);
			tv_left.setTag(valueArray[0]);

			tv_middle.setVisibility(View.GONE);

			tv_right.setText(showArray[1]);
			tv_right.setTag(valueArray[1]);
		} else {
			tv_left.setText(showArray[0]);
			tv_left.setTag(valueArray[0]);

			tv_middle.setText(showArray[1]);
			tv_middle.setTag(valueArray[1]);

			tv_right.setText(showArray[2]);
			tv_right.setTag(valueArray[2]);
		}

		// 注册事件
		tv_left.setOnClickListener(clickListener);
		tv_middle.setOnClickListener(clickListener);
		tv_right.setOnClickListener(clickListener);

		// 特殊处理，默认值为当前的
		setSelectedValue(selectedValue);
	}

	/**
	 * Field initializers run before the constructor body, so this listener already exists when the
	 * options are wired.
	 */
	private android.view.View.OnClickListener clickListener = new OnClickListener() {
		public void onClick(View v) {
			if (valueArray.length == 2) {
				switch2View(v);
			} else {
				switch3View(v);
			}

			if (onClickSBListener != null) {
				onClickSBListener.onClick(v);
			}
		}
	};

	// 两个选择的点击
	private void switch2View(View v) {
		Resources res = getResources();

		tv_left.setBackgroundResource(R.drawable.switch_button_2_l_n);
		tv_right.setBackgroundResource(R.drawable.switch_button_2_r_n);
		tv_left.setTextColor(res.getColor(R.color.black));
		tv_right.setTextColor(res.getColor(R.color.black));
		if (v.getId() == R.id.switch_button_tv_left) {
			tv_left.setBackgroundResource(R.drawable.switch_button_2_l_s);
			tv_left.setTextColor(res.getColor(R.color.white));
			curValue = (Integer) tv_left.getTag();
		} else if (v.getId() == R.id.switch_button_tv_right) {
			tv_right.setBackgroundResource(R.drawable.switch_button_2_r_s);
			tv_right.setTextColor(res.getColor(R.color.white));
			curValue = (Integer) tv_right.getTag();
		}
	}

	// 3个选择的点击
	private void switch3View(View v) {
		tv_left.setBackgroundResource(R.drawable.switch_button_3_l_n);
		tv_middle.setBackgroundResource(R.drawable.switch_button_3_m_n);
		tv_right.setBackgroundResource(R.drawable.switch_button_3_r_n);

		Resources res = getResources();

		tv_left.setTextColor(res.getColor(R.color.black));
		tv_middle.setTextColor(res.getColor(R.color.black));
		tv_right.setTextColor(res.getColor(R.color.black));

		int vId = v.getId();
		if (vId == R.id.switch_button_tv_left) {
			tv_left.setBackgroundResource(R.drawable.switch_button_3_l_s);
			tv_left.setTextColor(res.getColor(R.color.white));
			curValue = (Integer) tv_left.getTag();
		} else if (vId == R.id.switch_button_tv_middle) {
			tv_middle.setBackgroundResource(R.drawable.switch_button_3_m_s);
			tv_middle.setTextColor(res.getColor(R.color.white));
			curValue = (Integer) tv_middle.getTag();
		}
		if (vId == R.id.switch_button_tv_right) {
			tv_right.setBackgroundResource(R.drawable.switch_button_3_r_s);
			tv_right.setTextColor(res.getColor(R.color.white));
			curValue = (Integer) tv_right.getTag();
		}
	}

	/**
	 * True only in two-option mode with the first (left) value selected; for example, values {1,0}
	 * with the left option chosen give true.
	 */
	public boolean getBlnCurValue() {
		return (valueArray.length == 2 && curValue == valueArray[0]) ? true : false;
	}

	public int getCurValue() {
		return curValue;
	}

	/**
	 * Changes only the stored value; the highlight is not updated, which setSelectedValue does.
	 */
	public void setCurValue(int curValue) {
		this.curValue = curValue;
	}

	public void setOnClickSBListener(OnClickSBListener listener) {
		this.onClickSBListener = listener;
	}

	/**
	 * 默认值为当前的
	 */
	public void setSelectedValue(int selectedValue) {
		// 动态非法值，不允许有默认值
		if (!allowHasDefault && selectedValue < -999) {
			// With defaults disallowed, a value below -999 shows every option unselected and keeps
			// that value in curValue, with no listener call.
			this.curValue = selectedValue;
			tv_left.setTextColor(getResources().getColor(R.color.black));
			tv_middle.setTextColor(getResources().getColor(R.color.black));
			tv_right.setTextColor(getResources().getColor(R.color.black));
			if (valueArray.length == 2) {
				tv_left.setBackgroundResource(R.drawable.switch_button_2_l_n);
				tv_right.setBackgroundResource(R.drawable.switch_button_2_r_n);
			} else {
				tv_left.setBackgroundResource(R.drawable.switch_button_3_l_n);
				tv_middle.setBackgroundResource(R.drawable.switch_button_3_m_n);
				tv_right.setBackgroundResource(R.drawable.switch_button_3_r_n);
			}
			return;
		}

		// index stays 0 for a negative or unmatched value. Example with values {10,20,30}: 20
		// selects the middle option, while 25 falls back to the left one.
		int index = 0;
		if (selectedValue >= 0) {
			for (int i = 0; i < valueArray.length; i++) {
				if (selectedValue == valueArray[i]) {
					index = i;
					break;
				}
			}
		}

		if (valueArray.length == 2) {
			if (index == 0) {
				tv_left.performClick();
			} else {
				tv_right.performClick();
			}
		} else {
			if (index == 0) {
				tv_left.performClick();
			} else {
				if (index == 2) {
					tv_right.performClick();
				} else {
					tv_middle.performClick();
				}
			}
		}
	}
}
