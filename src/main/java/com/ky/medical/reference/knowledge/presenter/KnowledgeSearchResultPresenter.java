/*
 * Runs a keyword search for a KnowledgeSearchResultView. getResultData builds the paged query with
 * ApiManager.setKnowledgeResultData, signs that map and posts it. It hands the
 * KnowledgeSearchResultBean to onSearchResultLoaded, or the exception text to onError.
 */
package com.ky.medical.reference.knowledge.presenter;

import com.ky.medical.reference.knowledge.bean.KnowledgeSearchResultBean;
import com.network.net.ApiManager;
import com.network.net.GsonObjectCallback;
import com.network.net.OkHttp3Utils;

import java.util.HashMap;

import api.auth.ApiSigner;

import contract.KnowledgeSearchResultView;

import okhttp3.Call;

public class KnowledgeSearchResultPresenter {
    private KnowledgeSearchResultView knowledgeSearchResultView;

    public KnowledgeSearchResultPresenter(KnowledgeSearchResultView knowledgeSearchResultView){
        this.knowledgeSearchResultView=knowledgeSearchResultView;
    }
    /**
     * pageNo and keyWords go to ApiManager unchanged. Nothing here checks for a null or empty
     * keyword, so that case rests on ApiManager and the server's reply.
     */
    public void getResultData(int pageNo,String keyWords){
        HashMap<String,Object> map= ApiManager.setKnowledgeResultData(pageNo,keyWords);
        OkHttp3Utils.doPost("https://knowledge.example/app/wiki-search",map,ApiSigner.signWithSecretA(map),new GsonObjectCallback<KnowledgeSearchResultBean>() {
            @Override
            public void onUi(KnowledgeSearchResultBean knowledgeSearchResultBean) {
                knowledgeSearchResultView.onSearchResultLoaded(knowledgeSearchResultBean);
            }

            @Override
            public void onFailed(Call apierror, Exception e) {
                // A failure with a null exception is not passed on, so the view gets neither a
                // result nor an error.
                if (e!=null){
                    knowledgeSearchResultView.onError(e.toString());
                }
            }
        });
    }
}
