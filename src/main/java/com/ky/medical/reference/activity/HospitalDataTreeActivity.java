/*
 * Shows a hospital's drug catalogue as two swipeable pages, each a HostitalDataTreeFragment
 * reading from one DrugDao that is looked up with the intent's "key" extra. onCreate reads the
 * extras, creates both fragments in a fixed order (DrugTypeEnum.xi first, then zh), and only then
 * calls initViews, which binds the tab strip to the ViewPager and attaches the adapter. The
 * fragments list is shared by the back-key handler and the adapter, and the adapter overwrites its
 * entries with the instances the pager really creates, so back presses reach the page on screen.
 * When the "bjxhyp_flag" extra is 1, a header button opens a tip dialog whose short form can open
 * a detailed form.
 */
package com.ky.medical.reference.activity;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.ky.medical.reference.DrugrefApplication;
import com.ky.medical.reference.R;
import com.ky.medical.reference.activity.base.BaseActivity;
import com.ky.medical.reference.common.constant.DrugTypeEnum;
import com.ky.medical.reference.common.widget.view.HorizontalScrollTabView;
import com.ky.medical.reference.fragment.HostitalDataTreeFragment;

import database.CacheDatabase;
import cyvovik.DrugDao;

import java.util.ArrayList;
import java.util.List;

/**
 * 医院药品目录Activity。
 */
public class HospitalDataTreeActivity extends BaseActivity {
    /**
     * 医院显示名称
     */
    private String displayName;

    /**
     * 模式，缺省0；为1时显示右上角提示按钮。
     */
    private int mode;

    private ViewPager viewPager;
    private HorizontalScrollTabView tabView;
    private ArrayList<String> tabTitles;
    private HospitalTabAdapter pagerAdapter;
    /**
     * Index in this list equals the pager position: 0 holds the xi fragment and 1 the zh fragment,
     * matching the tab titles.
     */
    private List<HostitalDataTreeFragment> fragments = new ArrayList<HostitalDataTreeFragment>();
    private ImageView rightButton;// 右上角提示按钮

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // Only the down event of back is intercepted, so the up event passes through untouched.
        // The fragment on the current page gets the first chance to consume back through
        // onActivityBack, and only a false result lets the activity handle it normally.
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK
                && event.getAction() == KeyEvent.ACTION_DOWN) {
            boolean hasPreview = fragments.get(viewPager.getCurrentItem())
                    .onActivityBack();

            if (hasPreview) {
                return true;
            } else {
                return super.dispatchKeyEvent(event);
            }

        }

        return super.dispatchKeyEvent(event);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.hospital_data_tree);

        Intent intent = getIntent();
        // 数据源
        String value = intent.getStringExtra("key");
        displayName = intent.getStringExtra("displayName");
        // Defaults to 0 when the extra is missing, which hides the header button in initViews.
        mode = intent.getIntExtra("bjxhyp_flag", 0);

        // Both pages share this one DAO, so they read the same data source and differ only by drug
        // type.
        DrugDao drugDao = CacheDatabase.getDrugDao(
                DrugrefApplication.Instance, value);
        // The order of these two adds must match the order of the tab titles and the positions the
        // adapter serves.
        fragments.add(HostitalDataTreeFragment.newInstance(DrugTypeEnum.xi,
                drugDao, displayName));
        fragments.add(HostitalDataTreeFragment.newInstance(DrugTypeEnum.zh,
                drugDao, displayName));
        initViews();
    }

    /**
     * 初始化
     *
     */
    private void initViews() {
        setStatusBarLightMode();
        setHeaderTitle("\u836f\u54c1\u76ee\u5f55");
        setHeaderLeftButton();
        // 仅在模式为1时显示右上角提示按钮
        rightButton = (ImageView) findViewById(R.id.app_header_right);
        if (mode == 1) {
            rightButton.setBackgroundResource(R.drawable.cor_error_s);
            rightButton.setContentDescription("提示说明");
            rightButton.setVisibility(View.VISIBLE);
            rightButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // 弹出提示说明。
                    showTipDialog(1);
                }
            });
        } else {
            rightButton.setVisibility(View.GONE);
        }

        // The titles follow the fragment order, so position 0 labels the xi page and position 1
        // the zh page; reordering only one of the two lists would mislabel the pages.
        tabTitles = new ArrayList<String>();
        tabTitles.add("\u897f\u836f");
        tabTitles.add("\u4e2d\u6210\u836f");

        viewPager = (ViewPager) findViewById(R.id.view_pager);
        tabView = (HorizontalScrollTabView) findViewById(R.id.scroll_view);
        tabView.setViewPager(viewPager);
        tabView.setAnim(true);
        tabView.setAllTitle(tabTitles);

        // The adapter is created after onCreate has filled the fragments list, because getItem
        // reads straight from it.
        pagerAdapter = new HospitalTabAdapter(getSupportFragmentManager());
        viewPager.setAdapter(pagerAdapter);
    }

    private class HospitalTabAdapter extends FragmentStatePagerAdapter {
        public HospitalTabAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getItemPosition(Object object) {
            // Returning POSITION_NONE makes any notifyDataSetChanged treat every page as changed,
            // so the pager rebuilds the pages instead of keeping the old ones.
            return POSITION_NONE;
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // Keeps fragments in step with the instances the pager actually shows, including restored ones.
            Object item = super.instantiateItem(container, position);
            // The cast holds because getItem only ever hands out HostitalDataTreeFragment
            // instances, and restored pages were created from those same instances.
            fragments.set(position, (HostitalDataTreeFragment) item);
            return item;
        }

        @Override
        public int getCount() {
            // Fixed at 2 to match the two fragments and two tab titles, so adding a page means
            // changing all three together.
            return 2;
        }
    }

    /**
     * 显示提示文本
     *
     * @param type 【1:概读，2：详情】
     */
    public Dialog showTipDialog(int type) {
        final AlertDialog dialog = new AlertDialog.Builder(this).create();
        dialog.setCanceledOnTouchOutside(true);
        // A fully transparent background, so only the custom layout's own drawing is visible.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
        // The content is replaced only after show(), because an AlertDialog installs its own
        // layout when it is first shown and would cover an earlier setContentView.
        dialog.show();
        Window window = dialog.getWindow();
        window.setContentView(R.layout.tishi);
        window.setLayout(WindowManager.LayoutParams.WRAP_CONTENT,
                WindowManager.LayoutParams.WRAP_CONTENT);
        window.setGravity(Gravity.CENTER);
        TextView group_tv = (TextView) window.findViewById(R.id.tishi_title1);
        TextView group_tv2 = (TextView) window.findViewById(R.id.tishi_title2);
        TextView content_tv = (TextView) window
                .findViewById(R.id.tishi_content);
        TextView content_tv_all = (TextView) window
                .findViewById(R.id.tishi_content_all);
        TextView more_tv = (TextView) window.findViewById(R.id.tishi_more);
        TextView yes_tv = (TextView) window.findViewById(R.id.tishi_yes_tv);
        ScrollView content_sv = (ScrollView) window
                .findViewById(R.id.tishi_content_sv);
        // Type 2 shows the full text and the second title, and hides the more link with INVISIBLE
        // so it keeps its space. Any other value gives the short form, where more dismisses this
        // dialog and opens a new one with type 2.
        if (type == 2) {
            content_tv.setVisibility(View.GONE);
            content_tv_all.setVisibility(View.VISIBLE);
            group_tv.setVisibility(View.GONE);
            group_tv2.setVisibility(View.VISIBLE);
            more_tv.setVisibility(View.INVISIBLE);
            content_sv.setBackgroundResource(R.drawable.tishi_bg);
        } else {
            more_tv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                    showTipDialog(2);
                }
            });
        }
        yes_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        // The dialog is already shown here, so callers do not need to call show.
        return dialog;
    }
}
