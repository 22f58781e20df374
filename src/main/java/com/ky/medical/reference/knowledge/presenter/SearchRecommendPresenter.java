/*
 * Fetches input suggestions for a SearchRecommendView. getRecommendData builds a query from the
 * typed word, a type code and a fixed version string through ApiManager.setSearchRecommendData. It
 * signs the query, sends it as a GET, and forwards the SearchRecommendBean to onRecommendLoaded or
 * the exception text to onError.
 */
package com.ky.medical.reference.knowledge.presenter;

import com.ky.medical.reference.knowledge.bean.SearchRecommendBean;
import com.network.net.ApiManager;
import com.network.net.GsonObjectCallback;
import com.network.net.OkHttp3Utils;

import java.util.HashMap;

import api.auth.ApiSigner;

import contract.SearchRecommendView;

import okhttp3.Call;

public class SearchRecommendPresenter {
    private SearchRecommendView searchRecommednView;

    public SearchRecommendPresenter(SearchRecommendView searchRecommendView){
        this.searchRecommednView=searchRecommendView;
    }
    public void getRecommendData(String word,int type){
        // The version string is fixed here, so every suggestion request carries the same value
        // whatever the caller passes.
        HashMap<String,Object> map= ApiManager.setSearchRecommendData(word,type,"v1.1");
        OkHttp3Utils.doGet("https://knowledge.example/app/input-search",map,ApiSigner.signWithSecretA(map),new GsonObjectCallback<SearchRecommendBean>() {
            @Override
            public void onUi(SearchRecommendBean searchRecommendBean) {
                searchRecommednView.onRecommendLoaded(searchRecommendBean);
            }

            @Override
            public void onFailed(Call apierror, Exception e) {
                if (e!=null){
                    searchRecommednView.onError(e.toString());
                }
            }
        });
    }
}
