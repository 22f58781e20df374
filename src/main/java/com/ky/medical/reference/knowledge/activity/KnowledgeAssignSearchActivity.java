/*
 * Runs the knowledge-base search screen, where one container switches between a history page, a
 * recommendation page and a result page. Each page is found again by its tag or created new. The
 * text box drives the switches: empty text shows history, typed text shows recommendations and
 * searches them, and the keyboard's search action opens results. Every switch goes through
 * showPage, which opens one transaction in shared fields, lets a hide helper remove the other two
 * pages in that same transaction, and commits it at once. The skipTextChange flag lets
 * applyKeyword set text without starting a recommendation search.
 */
package com.ky.medical.reference.knowledge.activity;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.ButterKnife;

import com.ky.medical.reference.DrugrefApplication;
import com.ky.medical.reference.activity.base.BaseActivity;
import com.ky.medical.reference.knowledge.fragment.KnowledgeSearchHistoryFragment;
import com.ky.medical.reference.knowledge.fragment.KnowledgeSearchResultFragment;
import com.ky.medical.reference.knowledge.fragment.SearchRecommendFragment;

import androidx.annotation.Nullable;

import java.util.HashMap;
import java.util.Map;

import app.binding3.KnowledgeAssignSearchBinding;

import analytics.AnalyticsTracker;

public class KnowledgeAssignSearchActivity extends BaseActivity {
    public KnowledgeAssignSearchBinding binding;
    /**
     * Set anew by each showPage call, and the hide helpers add their removals to it, so those
     * helpers may only run inside showPage.
     */
    public FragmentTransaction fragmentTransaction;
    public FragmentManager fragmentManager;
    public SearchRecommendFragment recommendFragment;
    /**
     * These references stay set after a page leaves the container, so the history page's selected
     * department can still be read while recommendations are shown.
     */
    public KnowledgeSearchHistoryFragment historyFragment;
    public KnowledgeSearchResultFragment resultFragment;
    public String tagRecommend = "tag_recommend";
    public String tagHistory = "tag_history";
    public String tagResult = "tag_result";
    public InputMethodManager inputMethodManager;
    /**
     * Set by applyKeyword just before setText, and read and cleared by the text listener on the
     * next non-empty change.
     */
    public boolean skipTextChange;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding=KnowledgeAssignSearchBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setStatusBarLightMode();
        ButterKnife.bind(this);
        initSearch();
    }

    /**
     * type：0 推荐，1 历史，2 搜索结果
     */
    public void showPage(int type, int param) {
        // Each call opens a new transaction, and commitNow at the end applies it before returning,
        // so the text listener can use recommendFragment right after showPage(0, 0).
        fragmentManager = getSupportFragmentManager();
        fragmentTransaction = fragmentManager.beginTransaction();
        switch (type) {
            case 0:
                hideHistoryAndResult();
                recommendFragment = (SearchRecommendFragment) fragmentManager.findFragmentByTag(tagRecommend);
                if (recommendFragment == null) {
                    recommendFragment = new SearchRecommendFragment();
                    // replace clears anything else still in the container before it adds the new
                    // page.
                    fragmentTransaction.replace(binding.fragmentLayout.getId(), recommendFragment, tagRecommend);
                }
                fragmentTransaction.show(recommendFragment);
                break;
           case 1:
               hideRecommendAndResult();
                historyFragment = (KnowledgeSearchHistoryFragment) fragmentManager.findFragmentByTag(tagHistory);
                if (null == historyFragment) {
                    historyFragment = new KnowledgeSearchHistoryFragment();
                    fragmentTransaction.replace(binding.fragmentLayout.getId(), historyFragment, tagHistory);
                }
                fragmentTransaction.show(historyFragment);
                break;
            case 2:
                // The header shows the current query while results are visible.
                setHeaderTitle(binding.contentEdit.getText().toString());
                hideRecommendAndHistory();
                // A result page already in the container is reused, so param only reaches a newly
                // created page, and repeating a search while results show keeps the first page's
                // param.
                resultFragment = (KnowledgeSearchResultFragment) fragmentManager.findFragmentByTag(tagResult);
                if (resultFragment == null) {
                    resultFragment = new KnowledgeSearchResultFragment(param);
                    fragmentTransaction.replace(binding.fragmentLayout.getId(), resultFragment, tagResult);
                }
                fragmentTransaction.show(resultFragment);
                break;
            default:
                break;
        }
        fragmentTransaction.commitNow();
    }

    /**
     * 设置关键词并切换页面，跳过一次文本监听中的推荐搜索
     */
    public void applyKeyword(String keyword, int channel) {
        // setText calls afterTextChanged synchronously, so the flag must be set first. A non-empty
        // keyword still fires the analytics event but skips the recommendation search and clears
        // the flag, while an empty keyword leaves the flag set until the next non-empty change.
        skipTextChange = true;
        binding.contentEdit.setText(keyword);
        // channel is used as a showPage type, so 2 opens results for the keyword and 1 returns to
        // history.
        showPage(channel, 0);
    }

    public final void initSearch() {
        inputMethodManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        binding.contentEdit.requestFocus();
        inputMethodManager.showSoftInput(binding.contentEdit, InputMethodManager.SHOW_IMPLICIT);
        setHeaderLeftButton();
        setHeaderTitle("知识库");
        // The screen starts on the history page.
        showPage(1, 0);
        binding.contentEdit.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start,
                                          int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s,
                                      int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (TextUtils.isEmpty(s.toString())) {
                    // Clearing the box returns to history and restores the default title.
                    showPage(1, 0);
                    KnowledgeAssignSearchActivity.this.setHeaderTitle("知识库");

                } else {
                    Map<String, String> map = new HashMap<String, String>();
                    map.put("detail", s.toString());
                    // Fires on every non-empty change, whether typed or set by applyKeyword.
                    AnalyticsTracker.trackEventWithMap(DrugrefApplication.Instance, "disease_search_confirm_click", "知识库-搜索词确认", map);
                    if (!skipTextChange) {
                        // Showing the recommendation page first guarantees recommendFragment is
                        // non-null before search below.
                        showPage(0, 0);

                        if(historyFragment != null){
                            // A department picked on the history page (id above 0) narrows the
                            // recommendation search, and otherwise 0 is passed.
                            if (historyFragment.selectedDepartmentId > 0) {
                                recommendFragment.search(binding.contentEdit.getText().toString(), historyFragment.selectedDepartmentId);
                            } else {
                                recommendFragment.search(binding.contentEdit.getText().toString(), 0);
                            }
                        }else {
                            recommendFragment.search(binding.contentEdit.getText().toString(), 0);
                        }
                    } else {
                        skipTextChange = false;
                    }
                }
            }
        });
        binding.contentEdit.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    // An empty box only hides the keyboard and stays on the current page.
                    if (binding.contentEdit.getText().toString().length() > 0) {
                        showPage(2, 0);
                        KnowledgeAssignSearchActivity.this.hideKeyboard(inputMethodManager);
                    } else {
                        KnowledgeAssignSearchActivity.this.hideKeyboard(inputMethodManager);
                    }
                }
                // Returning false leaves the key event to the editor's default handling.
                return false;
            }
        });
    }

    /**
     * Queues removal of the recommendation and result pages into the transaction that showPage
     * opened, and pops back-stack entries under their tags; a page never created is skipped.
     */
    public final void hideRecommendAndResult() {
        if (recommendFragment != null) {
            fragmentTransaction.remove(recommendFragment);
            fragmentManager.popBackStack(tagRecommend, 1);
        }
        if (resultFragment != null) {
            fragmentTransaction.remove(resultFragment);
            fragmentManager.popBackStack(tagResult, 1);
        }
    }

    /**
     * Same pattern as above, clearing history and results before the recommendation page is shown.
     */
    public final void hideHistoryAndResult() {
        if (historyFragment != null) {
            fragmentTransaction.remove(historyFragment);
            fragmentManager.popBackStack(tagHistory, 1);
        }
        if (resultFragment != null) {
            fragmentTransaction.remove(resultFragment);
            fragmentManager.popBackStack(tagResult, 1);
        }
    }

    /**
     * Same pattern, clearing recommendations and history before results are shown.
     */
    public final void hideRecommendAndHistory() {
        if (recommendFragment != null) {
            fragmentTransaction.remove(recommendFragment);
            fragmentManager.popBackStack(tagRecommend, 1);
        }
        if (historyFragment != null) {
            fragmentTransaction.remove(historyFragment);
            fragmentManager.popBackStack(tagHistory, 1);
        }
    }
}
