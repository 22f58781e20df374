package com.ky.medical.reference.common.widget.view;

/**
 * 绘制viewFlow位置
 */
public interface FlowIndicator extends ViewFlow.ViewSwitchListener {

	/**
	 * 设置viewFlow类
	 * @param view 		viewFlow
	 */
	void setViewFlow(ViewFlow view);
	
	
	/**
	 * 滚动监视器
	 * @param h 		当前滚动的位置
	 * @param v 		当前滚动的位置
	 * @param oldh		上一次滚动的位置
	 * @param oldv		上一次滚动的位置
	 */
	void onScrolled(int h, int v, int oldh, int oldv);
}
