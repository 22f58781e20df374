/*
 * Shows one incompatibility record: a title naming the two drugs or a drug and its solvent, a link
 * to the related instructions for both drugs, and a tabbed pager of detail pages. The record and a
 * layout position come in through the arguments. layoutPos 1 picks one layout and any other value
 * picks the other, while layoutPos 2 also hides the tabs and keeps only the combined page.
 * bindView must run before setEvent, because setEvent uses the instructionsView that bindView
 * finds.
 */
package com.ky.medical.reference.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.ky.medical.reference.R;
import com.ky.medical.reference.activity.RelatedInstructionsActivity;
import com.ky.medical.reference.bean.Incompatibility;
import com.ky.medical.reference.common.widget.view.MyHorizontalScrollTabView;
import com.ky.medical.reference.fragment.base.BaseFragment;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.adapter.FragmentListPagerAdapter;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 描述 禁忌详情列表明细fragment
 */
public class IncompatibilityListDetailFragment extends BaseFragment {
    public TextView drugNameView;
    public TextView instructionsView;
    public Incompatibility incompatibility;
    public MyHorizontalScrollTabView tabView;
    public ViewPager viewPager;
    //用来保存所有的药品类型，实现全部效果
    public ArrayList<Incompatibility> allItems = new ArrayList<>();
    /**
     * 1 picks the second layout; 2 hides the tab strip and builds only the combined page.
     */
    public int layoutPos;

    public static IncompatibilityListDetailFragment newInstance(Incompatibility incompatibility, int layoutPos) {

        Bundle args = new Bundle();
        args.putParcelable("incompatibility", incompatibility);
        args.putInt("layoutPos", layoutPos);
        IncompatibilityListDetailFragment fragment = new IncompatibilityListDetailFragment();
        fragment.setArguments(args);
        return fragment;
    }

    public IncompatibilityListDetailFragment() {
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        incompatibility = getArguments().getParcelable("incompatibility");
        layoutPos = getArguments().getInt("layoutPos");

        View rootView = null;
        // With no record in the arguments, no view is created and the fragment shows nothing.
        if (incompatibility == null) {
            return rootView;
        }
        if (layoutPos == 1) {
            rootView = inflater.inflate(R.layout.incompatibility_list_detail_fragment1, container, false);
        } else {
            rootView = inflater.inflate(R.layout.incompatibility_list_detail_fragment0, container, false);
        }
        // Stored for the click listener, which passes it to
        // RelatedInstructionsActivity.createIntent together with both drug ids.
        context = getActivity();
        bindView(rootView);
        setEvent();
        return rootView;
    }

    /**
     *  初始化设置监听
     */
    private void setEvent() {
        //查看说明书
        instructionsView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = RelatedInstructionsActivity.createIntent(context, incompatibility.drugOneId, incompatibility.drugTwoId);
                startActivity(intent);
            }
        });
    }

    /**
     * 初始化view
     */
    private void bindView(View rootView) {
        drugNameView = rootView.findViewById(R.id.tvIncompatibilityDrug);

        String title;
        // 生成的药品配伍名称
        if (incompatibility.type.contains("溶酶稳定性") && !TextUtils.isEmpty(incompatibility.solvent)) {
            title = incompatibility.drugOneName + " & " + incompatibility.solvent;
        } else if (!TextUtils.isEmpty(incompatibility.drugTwoName)) {
            title = incompatibility.drugOneName + " VS " + incompatibility.drugTwoName;
        } else {
            title = incompatibility.drugOneName + " & 溶酶";
        }

        drugNameView.setText(title);

        SpannableStringBuilder spannableString = new SpannableStringBuilder(title);
        // The coloured span starts right after drugOneName and covers three characters. Example:
        // drugOneName "AB" gives the span [2, 5), which is " & " in "AB & C" and " VS" in "AB VS
        // C". drugOneName must be non-null here or length() throws.
        spannableString.setSpan(
                new ForegroundColorSpan(getResources().getColor(R.color.color2D6)),
                incompatibility.drugOneName.length(),
                incompatibility.drugOneName.length() + 3,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        );
        drugNameView.setText(spannableString);


        // 初始化查看详细说明按钮
        instructionsView = rootView.findViewById(R.id.tvRelevantInstructions);

        tabView = (MyHorizontalScrollTabView) rootView.findViewById(R.id.scroll_view);
        // 设置滑动选项卡的底部线
        tabView.showBottomLine(true);
        if (layoutPos == 2) {
            tabView.setVisibility(View.GONE);
        }

        ArrayList<String> pagerTabTitles = new ArrayList<>();
        List<Fragment> pagerItemFragments = new ArrayList<>();

        // Recreated so building the view again does not append the same entries twice.
        allItems = new ArrayList<>();
        // 遍历map来添加数据
        for (Map.Entry<String, ArrayList<Incompatibility>> entry
                : incompatibility.getTypeMap().entrySet()) {
            // Every group feeds allItems for the combined page. Per-group titles and pages are
            // added in the same order, so tab i matches page i.
            allItems.addAll(entry.getValue());
            if(layoutPos != 2) {
                pagerTabTitles.add(entry.getKey());
                pagerItemFragments.add(IncompatibilityListDetailItemFragment.newInstance(entry.getValue()));
            }
        }

        // Inserted at index 0 in both lists, so titles and pages stay aligned with the combined
        // page first.
        pagerTabTitles.add(0, "全部");
        pagerItemFragments.add(0, IncompatibilityListDetailItemFragment.newInstance(allItems));

        viewPager = (ViewPager) rootView.findViewById(R.id.view_pager);
        // Uses the child fragment manager, so the pages belong to this fragment rather than to the
        // activity.
        FragmentListPagerAdapter fragmentPagerAdapter = new FragmentListPagerAdapter(getChildFragmentManager(), pagerItemFragments);
        viewPager.setAdapter(fragmentPagerAdapter);

        if (pagerTabTitles.size() > 0) {
            tabView.setAllTitle(pagerTabTitles);
            tabView.setViewPager(viewPager);
            tabView.setAnim(true);
        }
    }

}
