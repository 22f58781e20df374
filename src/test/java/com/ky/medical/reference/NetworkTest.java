/*
 * Calls the app's network entry points directly against the local server started before each test,
 * with no screen involved. One test reads search results through AppCommonApi, and two read raw
 * strings from the Retrofit drug service and open them with CryptoUtils. One checks how ServerMap
 * rewrites a URL with and without the server setting. The last runs requests through
 * HeaderInterceptor in an OkHttp client whose final interceptor records each URL and answers an
 * empty 200 itself.
 */
package com.ky.medical.reference;

import com.ky.medical.reference.common.api.AppCommonApi;
import com.ky.medical.reference.common.apiservice.DrugService;
import com.ky.medical.reference.common.util.IConfig;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import okhttp3.OkHttpClient;
import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

import app.network.ApiManager2;
import app.network.HeaderInterceptor;
import app.network.ServerMap;
import app.util.CryptoUtils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * The network layer against the local server, where the screen tests do not already reach it the same
 * way: the search of the drug host (HttpUtil2 family), the insert's extra data that the detail screen
 * fetches through Retrofit on an absolute host and decrypts with the app's cipher, and the hosts
 * without the setting.
 */
@RunWith(RobolectricTestRunner.class)
public class NetworkTest {

    /**
     * Key handed to CryptoUtils.decrypt for the off-label answers; both the found drug's and the
     * refused drug's answer open with it.
     */
    private static final String KEY = "bnpxN3EwRmg0N09kcFhzRQ";

    @Before
    public void startServer() {
        TestServer.start();
    }

    /**
     * Joins the "id" field of each object in array order, with a comma only between ids: two items
     * with ids 1001 and 1002 give "1001,1002", and an empty array gives "".
     */
    private static String ids(JSONArray items) throws Exception {
        StringBuilder out = new StringBuilder();
        for (int i = 0; i < items.length(); i++) {
            out.append(out.length() == 0 ? "" : ",").append(items.getJSONObject(i).getString("id"));
        }
        return out.toString();
    }

    @Test
    public void searchTabsFilterTheInsertsByKeywordAndSource() throws Exception {
        // Only the keyword and the third argument change between these calls; the same keyword
        // gives 1003 with 1 there and 2001 with 10, and an unknown keyword gives a total of 0.
        JSONObject cn = AppCommonApi.getSearchData("", "布洛芬", 1, 20, 1, 0);
        assertEquals("1003", ids(cn.getJSONArray("items")));
        assertEquals("2001", ids(AppCommonApi.getSearchData("", "布洛芬", 10, 20, 1, 0).getJSONArray("items")));
        assertEquals("1001,1002", ids(AppCommonApi.getSearchData("", "阿莫西林", 1, 20, 1, 0).getJSONArray("items")));
        assertEquals(0, AppCommonApi.getSearchData("", "不存在的药", 1, 20, 1, 0).getInt("total"));
    }

    private static String specification(String id) {
        // The string service returns the body as text, so the test sees the answer before any
        // decryption; the timestamp is in seconds, the other arguments are fixed, and
        // blockingFirst waits for the first value on the calling thread.
        DrugService service = ApiManager2.getDrugStringService();
        return service.getDrugSpecification("drugs_android", id, System.currentTimeMillis() / 1000L, "abcdefghij", "sign")
                .blockingFirst();
    }

    @Test
    public void encryptedOffLabelAnswerOpensWithTheAppCipherAndAnUnknownDrugGetsTheServersMessage() throws Exception {
        String body = specification("1005");
        // A body that does not start with "{" after trimming is not plain JSON, so the parse below
        // only works once decrypt has run.
        assertFalse(body.trim().startsWith("{"));
        JSONObject answer = new JSONObject(CryptoUtils.decrypt(body, KEY));
        assertTrue(answer.getBoolean("success"));
        assertTrue(answer.getJSONObject("data").getJSONObject("detailItems").toString().contains("华法林"));

        // A drug without off-label data still gets an encrypted answer, carrying success false and
        // the server's message rather than an HTTP error.
        JSONObject refused = new JSONObject(CryptoUtils.decrypt(specification("1001"), KEY));
        assertFalse(refused.getBoolean("success"));
        assertEquals("暂无超说明书用药信息", refused.getString("msg"));
    }

    @Test
    public void withoutTheSettingTheCodesOwnHostsStand() {
        // clearProperty hands back the value that TestServer.start set in the @Before, and the
        // finally puts it back so later tests in the same JVM still reach the local server.
        String server = System.clearProperty(ServerMap.PROPERTY);
        try {
            assertEquals(IConfig.URL_DRUG_DETAIL, ServerMap.map(IConfig.URL_DRUG_DETAIL));
        } finally {
            System.setProperty(ServerMap.PROPERTY, server);
        }
        assertEquals(server + "/drugs.example/x?y=1", ServerMap.map("https://drugs.example/x?y=1"));
    }

    @Test
    public void requestsTaggedWithAHostHeaderGoOverHttps() throws Exception {
        List<String> sent = new ArrayList<>();
        // HeaderInterceptor runs first, then the recorder, which answers with an empty 200 itself,
        // so no request leaves the process and sent holds each URL as HeaderInterceptor passed it
        // on.
        OkHttpClient client = new OkHttpClient.Builder().addInterceptor(new HeaderInterceptor()).addInterceptor(chain -> {
            sent.add(chain.request().url().toString());
            return new Response.Builder().request(chain.request()).protocol(Protocol.HTTP_1_1).code(200).message("OK")
                    .body(ResponseBody.create(null, "")).build();
        }).build();
        for (String header : new String[]{ApiManager2.HOST_HEADER_DRUGAPP, ApiManager2.HOST_HEADER_SERVICE, ApiManager2.HOST_HEADER_PROMOTION}) {
            // Each constant starts with the header name and one separator character; the substring
            // drops both, leaving only the value for the header.
            client.newCall(new Request.Builder().url("https://api.service-one.example/x").addHeader(ApiManager2.HOST_HEADER_NAME,
                    header.substring(ApiManager2.HOST_HEADER_NAME.length() + 1)).build()).execute().close();
        }
        // Three entries show that each tagged request reached the recorder exactly once.
        assertEquals(3, sent.size());
        for (String url : sent) {
            assertTrue(url, url.startsWith("https://"));
        }
    }
}
