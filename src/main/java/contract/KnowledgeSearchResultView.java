/*
 * Callback receiving the knowledge search result bean on success, or an error message otherwise.
 */
package contract;

import com.ky.medical.reference.knowledge.bean.KnowledgeSearchResultBean;

/** View side of KnowledgeSearchResultPresenter. */
public interface KnowledgeSearchResultView {
    void onSearchResultLoaded(KnowledgeSearchResultBean bean);

    void onError(String error);
}
