/*
 * Callback receiving the search recommendation bean, or an error message when loading fails.
 */
package contract;

import com.ky.medical.reference.knowledge.bean.SearchRecommendBean;

/** View side of SearchRecommendPresenter. */
public interface SearchRecommendView {
    void onRecommendLoaded(SearchRecommendBean bean);

    void onError(String error);
}
