/*
 * Loads the wiki menu for a KnowledgeSearchHistoryView. getWikiData signs the basic parameter map
 * from ApiManager.setBasicData and sends it as a GET. It then passes the KnowledgeWikeBean to
 * onWikiLoaded, or the exception text to onError. The request is the same as
 * KnowledgePresenter.getWikiData; only the receiving view type differs.
 */
package com.ky.medical.reference.knowledge.presenter;

import com.ky.medical.reference.knowledge.bean.KnowledgeWikeBean;
import com.network.net.ApiManager;
import com.network.net.GsonObjectCallback;
import com.network.net.OkHttp3Utils;

import java.util.HashMap;

import api.auth.ApiSigner;

import contract.KnowledgeSearchHistoryView;

import okhttp3.Call;

public class KnowledgeSearchHistoryPresenter {
    private KnowledgeSearchHistoryView knowledgeSearchHistoryView;

    public KnowledgeSearchHistoryPresenter(KnowledgeSearchHistoryView knowledgeSearchHistoryView){
        this.knowledgeSearchHistoryView=knowledgeSearchHistoryView;
    }
    public void getWikiData(){
        HashMap<String,Object> map= ApiManager.setBasicData();
        OkHttp3Utils.doGet("https://knowledge.example/app/wiki/wiki-menu",map, ApiSigner.signWithSecretA(map),new GsonObjectCallback<KnowledgeWikeBean>() {
            @Override
            public void onUi(KnowledgeWikeBean knowledgeWikeBean) {
                knowledgeSearchHistoryView.onWikiLoaded(knowledgeWikeBean);
            }

            @Override
            public void onFailed(Call apierror, Exception e) {
                // When the failure carries a null exception, the callback ends without telling the
                // view.
                if (e!=null){
                    knowledgeSearchHistoryView.onError(e.toString());
                }
            }
        });
    }
}
