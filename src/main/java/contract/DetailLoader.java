package contract;

import com.ky.medical.reference.knowledge.bean.KnowledgeLetterBean;
import com.ky.medical.reference.knowledge.bean.KnowledgeSpecialtyBean;
import com.ky.medical.reference.knowledge.bean.KnowledgeWikeBean;

/** View side of KnowledgePresenter: the wiki menu, the letter and specialty lists, or an error. */
public interface DetailLoader {
    void onWikiLoaded(KnowledgeWikeBean bean);

    void onLetterListLoaded(KnowledgeLetterBean bean);

    void onSpecialtyListLoaded(KnowledgeSpecialtyBean bean);

    void onError(String error);
}
