/*
 * Callback receiving either the loaded wiki menu bean or an error message.
 */
package contract;

import com.ky.medical.reference.knowledge.bean.KnowledgeWikeBean;

/** View side of KnowledgeSearchHistoryPresenter. */
public interface KnowledgeSearchHistoryView {
    void onWikiLoaded(KnowledgeWikeBean bean);

    void onError(String error);
}
