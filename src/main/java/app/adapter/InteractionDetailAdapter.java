/*
 * Shows drug interaction details, one row per InteractionDetailBean. Each row shows the two drug
 * names, the grade with an icon, a clinical guide, a usage hint, a data source and a notes
 * section. Views are cached in an InteractionDetailViewHolder stored as the row's tag. getView
 * sets both text and visibility for every section, so a recycled row does not keep the previous
 * item's sections. Which sections appear, and which text fills the usage hint, depends on which of
 * the bean's fields are empty.
 */
package app.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.ky.medical.reference.R;
import com.ky.medical.reference.bean.InteractionDetailBean;

import java.util.List;

public class InteractionDetailAdapter extends BaseAdapter {

	/**
	 * Taken as given by the constructor and never replaced, so the row count follows this list.
	 */
	private List<InteractionDetailBean> interactionDetails;
	private LayoutInflater inflater;
	private Context context;

	public InteractionDetailAdapter(Context context,List<InteractionDetailBean> details) {
		this.context = context;
		this.interactionDetails = details;
		this.inflater = LayoutInflater.from(context);
	}

	@Override
	public int getCount() {
		return interactionDetails.size();
	}

	@Override
	public Object getItem(int position) {
		return interactionDetails.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View view, ViewGroup parent) {
		InteractionDetailViewHolder viewHolder = null;
		// A recycled view whose tag is not set leaves viewHolder null and is treated like no view
		// at all.
		if (view != null) {
			viewHolder = (InteractionDetailViewHolder) view.getTag();
		}
		// A new layout and holder are built here whenever no cached holder was found, and the
		// holder is then stored as the tag.
		if (viewHolder == null) {
			view = inflater.inflate(R.layout.zuoyong_detail_item, null);
			viewHolder = new InteractionDetailViewHolder();
			viewHolder.setDrugOne((TextView) view.findViewById(R.id.drug_1));
			viewHolder.setDrugTwo((TextView) view.findViewById(R.id.drug_2));
			viewHolder.setGradeTitle((TextView) view.findViewById(R.id.zy_grade_title));
			viewHolder.setGradeContent((TextView) view.findViewById(R.id.zy_grade_content));
			viewHolder.setGuideTitle((TextView)view.findViewById(R.id.zy_guide_title));
			viewHolder.setGuideContent((TextView)view.findViewById(R.id.zy_guide_content));
			viewHolder.setInstructionTitle((TextView) view.findViewById(R.id.zy_instruction_title));
			viewHolder.setInstructionContent((TextView) view.findViewById(R.id.zy_instruction_content));
			viewHolder.setOriginTitle((TextView) view.findViewById(R.id.zy_origin_title));
			viewHolder.setOriginContent((TextView) view.findViewById(R.id.zy_origin_content));
			viewHolder.setJizhiTitle((TextView) view.findViewById(R.id.zy_jizhi_title));
			viewHolder.setJizhiContent((TextView) view.findViewById(R.id.zy_jizhi_content));

			view.setTag(viewHolder);
		}

		// The base object of the bean supplies every field shown below.
		InteractionDetailBean bean = (InteractionDetailBean) getItem(position);
		//药品1
		viewHolder.getDrugOne().setText(bean.base.getDgDrugOneName());
		//药品2
		viewHolder.getDrugTwo().setText(bean.base.getDgDrugTwoName());
		//相互作用等级
		viewHolder.getGradeContent().setText("");
		//相互作用指南
		if (TextUtils.isEmpty(bean.base.dgClinicalGuide)){
			// An empty clinical guide hides both its title and its body, so neither shows a stale
			// value.
			viewHolder.getGuideContent().setVisibility(View.GONE);
			viewHolder.getGuideTitle().setVisibility(View.GONE);
		}else {
			viewHolder.getGuideContent().setVisibility(View.VISIBLE);
			viewHolder.getGuideTitle().setVisibility(View.VISIBLE);
			viewHolder.getGuideContent().setText(bean.base.dgClinicalGuide);
		}
		//使用提示
		if (TextUtils.isEmpty(bean.base.dgRemark)){
			// With no remark, the notes fill the usage hint instead. The jizhi visibility set in
			// this if/else is always overridden by the notes block further down.
			viewHolder.getInstructionContent().setText(bean.base.dgNotes);
			viewHolder.getJizhiTitle().setVisibility(View.GONE);
			viewHolder.getJizhiContent().setVisibility(View.GONE);
		}else {
			viewHolder.getInstructionContent().setText(bean.base.dgRemark);
			viewHolder.getJizhiTitle().setVisibility(View.VISIBLE);
			viewHolder.getJizhiContent().setVisibility(View.VISIBLE);
		}

		//相互作用资料来源
		viewHolder.getOriginContent().setText(TextUtils.isEmpty(bean.base.dgDataOrigin) ?
				"药品说明书" : bean.base.dgDataOrigin);
		//备注
		if (!TextUtils.isEmpty(bean.base.dgNotes) && !TextUtils.isEmpty(bean.base.dgRemark)){
			// Notes get their own section only when both notes and remark are present. Otherwise
			// the notes are either empty or already shown as the usage hint. For example, remark
			// "A" with notes "B" shows A as the hint and B in the notes section, while an empty
			// remark with notes "B" shows B as the hint and hides the notes section.
			viewHolder.getJizhiContent().setText(bean.base.dgNotes);
			viewHolder.getJizhiTitle().setVisibility(View.VISIBLE);
			viewHolder.getJizhiContent().setVisibility(View.VISIBLE);
		}else {
			viewHolder.getJizhiTitle().setVisibility(View.GONE);
			viewHolder.getJizhiContent().setVisibility(View.GONE);
		}

		//设置交互等级
		if (!TextUtils.isEmpty(bean.base.dgGrade)){
			// A non-empty grade shows the title, the grade text and, through setGradeIcon, a
			// right-hand icon.
			viewHolder.getGradeTitle().setVisibility(View.VISIBLE);
			viewHolder.getGradeContent().setVisibility(View.VISIBLE);
			viewHolder.getGradeContent().setText(bean.base.dgGrade);
			setGradeIcon(viewHolder.getGradeContent(), bean.base.dgGrade);
		}else {
			// The drawables are cleared so that a recycled row does not keep the previous grade's
			// icon.
			viewHolder.getGradeContent().setCompoundDrawables(null,null,null,null);
			viewHolder.getGradeTitle().setVisibility(View.GONE);
			viewHolder.getGradeContent().setVisibility(View.GONE);
		}
		return view;
	}

	/**
	 * Only "注意", "谨慎" and "严重" map to an icon. A null grade returns without touching the
	 * TextView's drawables; any other grade clears them.
	 */
	private void setGradeIcon(TextView textView, String grade) {
		if (grade == null) {
			return;
		}
		//按等级选择右侧图标
		int resourseId = 0;
		if (grade.equals("注意")) {
			resourseId = R.mipmap.ic_zhuyi;
		} else if (grade.equals("谨慎")) {
			resourseId = R.mipmap.ic_jinshen;
		} else if (grade.equals("严重")) {
			resourseId = R.mipmap.ic_yanzhong;
		}
		// Resource ids are never 0, so 0 here means the grade matched none of the three names.
		if (resourseId == 0) {
			textView.setCompoundDrawables(null, null, null, null);
			return;
		}

		Drawable drawable = ContextCompat.getDrawable(context, resourseId);
		if (drawable != null) {
			// setCompoundDrawables draws with the drawable's own bounds, so the bounds are set to
			// its intrinsic size first, or the icon would not show at its natural size.
			drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
			textView.setCompoundDrawables(null, null, drawable, null);
			// The padding is in pixels, not dp.
			textView.setCompoundDrawablePadding(10);
		}
	}


	/**
	 * Holds the twelve TextViews of one row. It is stored as the row's tag, so findViewById runs
	 * only once per inflated row.
	 */
	private static class InteractionDetailViewHolder {
		private TextView drugOne;
		private TextView drugTwo;
		private TextView gradeTitle;
		private TextView gradeContent;
		private TextView guideTitle;
		private TextView guideContent;
		private TextView instructionTitle;
		private TextView instructionContent;
		private TextView originTitle;
		private TextView originContent;
		private TextView jizhiTitle;
		private TextView jizhiContent;

		private TextView getDrugOne() {
			return drugOne;
		}

		private void setDrugOne(TextView drugOne) {
			this.drugOne = drugOne;
		}

		private TextView getDrugTwo() {
			return drugTwo;
		}

		private void setDrugTwo(TextView drugTwo) {
			this.drugTwo = drugTwo;
		}

		private TextView getGradeTitle() {
			return gradeTitle;
		}

		private void setGradeTitle(TextView gradeTitle) {
			this.gradeTitle = gradeTitle;
		}

		private TextView getGradeContent() {
			return gradeContent;
		}

		private void setGradeContent(TextView gradeContent) {
			this.gradeContent = gradeContent;
		}

		private TextView getGuideTitle() {
			return guideTitle;
		}

		private void setGuideTitle(TextView guideTitle) {
			this.guideTitle = guideTitle;
		}

		private TextView getGuideContent() {
			return guideContent;
		}

		private void setGuideContent(TextView guideContent) {
			this.guideContent = guideContent;
		}

		private void setInstructionTitle(TextView instructionTitle) {
			this.instructionTitle = instructionTitle;
		}

		private TextView getInstructionContent() {
			return instructionContent;
		}

		private void setInstructionContent(TextView instructionContent) {
			this.instructionContent = instructionContent;
		}

		private void setOriginTitle(TextView originTitle) {
			this.originTitle = originTitle;
		}

		private TextView getOriginContent() {
			return originContent;
		}

		private void setOriginContent(TextView originContent) {
			this.originContent = originContent;
		}

		private TextView getJizhiTitle() {
			return jizhiTitle;
		}

		private void setJizhiTitle(TextView jizhiTitle) {
			this.jizhiTitle = jizhiTitle;
		}

		private TextView getJizhiContent() {
			return jizhiContent;
		}

		private void setJizhiContent(TextView jizhiContent) {
			this.jizhiContent = jizhiContent;
		}
	}
}
