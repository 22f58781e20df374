/*
 * Fetches knowledge-base data for one DetailLoader view. Each public method builds a parameter map
 * through ApiManager, signs it with ApiSigner.signWithSecretA, sends it through OkHttp3Utils and
 * passes the typed result to a matching view callback. The two list methods post the same
 * parameters to the same endpoint. They differ only in the bean type the response is read into and
 * the callback that receives it. getWikiData sends a GET with the basic parameter set instead.
 * Failures reach the view's onError as the exception text, but a failure with a null exception is
 * dropped, so the view then hears nothing.
 */
package com.ky.medical.reference.knowledge.presenter;

import com.ky.medical.reference.knowledge.bean.KnowledgeLetterBean;
import com.ky.medical.reference.knowledge.bean.KnowledgeSpecialtyBean;
import com.ky.medical.reference.knowledge.bean.KnowledgeWikeBean;
import com.network.net.ApiManager;
import com.network.net.GsonObjectCallback;
import com.network.net.OkHttp3Utils;

import java.util.HashMap;

import api.auth.ApiSigner;

import contract.DetailLoader;

import okhttp3.Call;

public class KnowledgePresenter {
    /**
     * Set once in the constructor and used by every success and error callback, so it must be
     * non-null by the time a response arrives.
     */
    private DetailLoader knowledgeView;

    public KnowledgePresenter(DetailLoader knowledgeView){
        this.knowledgeView=knowledgeView;
    }

    /**
     * pageNo and listType reach the map only through ApiManager.setKnowledgeListData. The
     * signature is computed from that same map before doPost runs, so the body and the signature
     * come from one set of values.
     */
    public void getLetterListData(int pageNo,int listType){
        HashMap<String,Object> map= ApiManager.setKnowledgeListData(pageNo,listType);
        OkHttp3Utils.doPost("https://knowledge.example/app/wikilist",map, ApiSigner.signWithSecretA(map),new GsonObjectCallback<KnowledgeLetterBean>() {
                @Override
                public void onUi(KnowledgeLetterBean knowledgeLetterBean) {
                    knowledgeView.onLetterListLoaded(knowledgeLetterBean);
                }

                @Override
                public void onFailed(Call apierror, Exception e) {
                    if (e!=null){
                        knowledgeView.onError(e.toString());
                    }
                }
            });

    }
    public void getSpecialtyListData(int pageNo,int listType){
        HashMap<String,Object> map= ApiManager.setKnowledgeListData(pageNo,listType);
        OkHttp3Utils.doPost("https://knowledge.example/app/wikilist",map, ApiSigner.signWithSecretA(map),new GsonObjectCallback<KnowledgeSpecialtyBean>() {
            @Override
            public void onUi(KnowledgeSpecialtyBean knowledgeSpecialtyBean) {
                knowledgeView.onSpecialtyListLoaded(knowledgeSpecialtyBean);
            }

            @Override
            public void onFailed(Call apierror, Exception e) {
                if (e!=null){
                    knowledgeView.onError(e.toString());
                }
            }
        });

    }
    public void getWikiData(){
        HashMap<String,Object> map= ApiManager.setBasicData();
        OkHttp3Utils.doGet("https://knowledge.example/app/wiki/wiki-menu",map, ApiSigner.signWithSecretA(map),new GsonObjectCallback<KnowledgeWikeBean>() {
            @Override
            public void onUi(KnowledgeWikeBean knowledgeWikeBean) {
                knowledgeView.onWikiLoaded(knowledgeWikeBean);
            }

            @Override
            public void onFailed(Call apierror, Exception e) {
                if (e!=null){
                    knowledgeView.onError(e.toString());
                }
            }
        });
    }

}
