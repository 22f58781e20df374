/*
 * Runs a keyword search over news articles on top of the inherited news list, which supplies the
 * binding, the status layout, the item list, the adapter and the article parser. search stores the
 * keywords and asks the list view to refresh. loadNews requests one page at a time from DrugApi.
 * The shared page field decides which page is fetched, is reset to 1 for any load that is not
 * "load_more", and moves forward only after a non-empty page arrives.
 */
package com.ky.medical.reference.fragment;

import android.os.Bundle;
import android.text.TextUtils;

import com.ky.medical.reference.common.api.DrugApi;
import com.ky.medical.reference.common.util.UserUtils;

import app.binding3.FragmentNewsListBinding;
import app.common.ResultObserver;

import java.util.List;

public final class NewsSearchFragment extends NewsListFragment {
    /**
     * Next page to request, 1-based; it moves forward only when a response contains articles.
     */
    public int page = 1;
    public int pageSize = 20;
    /**
     * An empty value makes loadNews skip the request entirely.
     */
    public String keywords = "";

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void loadNews(String loadDirection) {
        // Without keywords nothing is fetched, so the refresh indicator is simply stopped instead
        // of being left spinning.
        if (TextUtils.isEmpty(this.keywords)) {
            FragmentNewsListBinding binding = getBinding();
            if (binding != null && binding.recyclerView != null) {
                binding.recyclerView.refreshComplete();
            }
        } else {
            // Any direction other than "load_more", including null, restarts the search from page
            // 1.
            if (!"load_more".equals(loadDirection)) {
                this.page = 1;
            }

            getStatusLayout().showLoading();
            UserUtils.getUserToken();
            DrugApi.Companion companion = DrugApi.Companion;
            String currentKeywords = this.keywords;
            // Captures the page at request time, so the callback works with the page this response
            // belongs to even if page changes before it arrives, for example when a new search
            // resets it to 1.
            int requestedPage = this.page;
            companion.getNewsList(currentKeywords, this.page, this.pageSize, new ResultObserver<String>() {
                @Override
                public void onSuccess(String result) {
                    // A null result leaves the items, the status layout and page unchanged.
                    if (result != null) {
                        // the first page replaces whatever was listed before
                        if (requestedPage == 1) {
                            NewsSearchFragment.this.getNewsItems().clear();
                        }

                        List news = NewsSearchFragment.this.parseArticles(result);
                        // An empty page does not advance page, so the next "load_more" asks for
                        // the same page again; the empty view appears only if nothing is listed.
                        if (news == null || news.size() <= 0) {
                            if (NewsSearchFragment.this.getNewsItems().size() == 0) {
                                NewsSearchFragment.this.getStatusLayout().showEmpty();
                            } else {
                                NewsSearchFragment.this.getStatusLayout().showContent();
                            }
                        } else {
                            NewsSearchFragment.this.getNewsItems().addAll(news);
                            NewsSearchFragment.this.getStatusLayout().showContent();

                            NewsSearchFragment.this.getAdapter().notifyDataSetChanged();
                            // For example, a successful non-empty page 1 sets page to 2, so the
                            // next "load_more" requests page 2.
                            NewsSearchFragment.this.page = requestedPage + 1;
                        }

                        FragmentNewsListBinding binding = NewsSearchFragment.this.getBinding();
                        if (binding != null && binding.recyclerView != null) {
                            binding.recyclerView.refreshComplete();
                        }
                    }
                }

                @Override
                public void onFinish() {
                }

                @Override
                public void onError(Throwable e) {
                    super.onError(e);
                    // With nothing listed, a retry view replaces the list; otherwise both the
                    // refresh and the load-more indicators are stopped, because either kind of
                    // load may have failed.
                    if (NewsSearchFragment.this.getNewsItems().size() == 0) {
                        NewsSearchFragment.this.getStatusLayout().showRetry();
                    } else {
                        FragmentNewsListBinding binding = NewsSearchFragment.this.getBinding();
                        if (binding != null && binding.recyclerView != null) {
                            binding.recyclerView.refreshComplete();
                        }
                        binding = NewsSearchFragment.this.getBinding();
                        if (binding != null && binding.recyclerView != null) {
                            binding.recyclerView.loadMoreComplete();
                        }
                    }
                }
            });
        }
    }

    /**
     * If the view does not exist yet, the keywords are still stored and are used by the next load.
     */
    public final void search(String keywords) {
        this.keywords = keywords;
        FragmentNewsListBinding binding = this.getBinding();
        if (binding != null && binding.recyclerView != null) {
            binding.recyclerView.refresh();
        }
    }


    /**
     * Static accessors that read and write page on a given instance.
     */
    public static final int getPage(NewsSearchFragment instance) {
        return instance.page;
    }

    public static final void setPage(NewsSearchFragment instance, int page) {
        instance.page = page;
    }

}
