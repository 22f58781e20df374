/*
 * Declares the app's HTTP endpoints as a Retrofit interface, so callers get each request as an
 * RxJava Observable instead of building URLs by hand. Relative paths resolve against the Retrofit
 * instance's base URL, while absolute annotation URLs and @Url arguments replace it for that call.
 * Methods returning String hand back the raw body for the caller to parse; the rest depend on the
 * converter producing Result1, Result2 or Result2S wrappers. Kotlin default arguments such as
 * UserUtils.getUserId(), the second-based timestamp and the random nonce are evaluated anew on
 * every call, so two calls never share a nonce by default. The host-header and add-cookie entries
 * are plain request headers added per method.
 */
package com.ky.medical.reference.common.apiservice

import app.http2.CryptoUtils
import app.reference.entry.CertifyInfo
import com.ky.base.Result1
import com.ky.base.Result2
import com.ky.base.Result2S
import com.ky.medical.reference.bean.DrugWarnBean
import com.ky.medical.reference.bean.Question
import com.ky.medical.reference.common.constant.Const
import com.ky.medical.reference.common.util.UserUtils
import com.ky.medical.reference.db.bean.system.DrugAvgPrice
import com.ky.medical.reference.db.bean.system.DrugPrice
import io.reactivex.Observable
import okhttp3.MultipartBody
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.Field
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.PartMap
import retrofit2.http.Query
import retrofit2.http.QueryMap
import retrofit2.http.Url

// Map<String, Any> parameters must reach Retrofit without wildcards (Map<String, ?> is refused)
@JvmSuppressWildcards
interface DrugService {

    /** 获取搜索热词(药品App) */
    @GET("http://main-api.example/search/hot_keyword.php")
    fun getHotKeyword(@Query("app_name") appName: String = "drugs_android",
                      @Query("resource") resource: String = "app"): Observable<String>

    /** 获取搜索关键词数据(药品App) */
    @GET("http://main-api.example/search/hot_keyword.php")
    fun getHotListData(@Query("app_name") appName: String = "drugs_android",
                       @Query("resource") resource: String = "app"): Observable<String>

    /** 获取用户认证信息 */
    @GET("serv/pay/drug/vip")
    @Headers("host-header:https://main-api.example/")
    fun getUserCertifyInfo(@Query("token") token: String,
                           @Query("from") from: String = "app",
                           @Query("app_name") appName: String = Const.DRUG_APP_NAME): Observable<Result2<CertifyInfo>>

    /** 检查app更新信息 */
    @GET("mapi/getinfo_and.php")
    @Headers("host-header:http://app-service.example/", "add-cookie:OK")
    fun checkUpdateInfo(@QueryMap params: Map<String, Any>): Observable<String>

    /** 获取新闻资讯列表 */
    @GET("cms/get_list_info_by_branchs.php")
    @Headers("add-cookie:OK", "host-header:https://main-api.example/")
    fun getNewsListByBranches(@Query("start") start: Int,
                              @Query("limit") limit: Int,
                              @Query("cat") cat: String,
                              @Query("branch") branch: String): Observable<String>

    /** 获取新闻资讯列表(首页) */
    @GET("drug/get_research_list.php")
    @Headers("add-cookie:OK", "host-header:https://main-api.example/")
    fun getNewsListByBranchesForHomePage(@Query("limit") limit: Int,
                                         @Query("start") start: Int,
                                         @Query("branch") branch: String): Observable<String>

    /** 获取新闻资讯列表(搜索) */
    @GET
    fun getNewsList(@Url url: String,
                    @Query("keyword") keyword: String,
                    @Query("start") start: Int,
                    @Query("limit") limit: Int,
                    @Query("cat") cat: String): Observable<String>

    /** 获取药品新闻列表 */
    @GET
    fun getDrugNewsList(@Url url: String,
                        @Query("keyword") keyword: String,
                        @Query("page") page: Int,
                        @Query("pagesize") pageSize: Int): Observable<String>

    /** 获取药物不良反应 */
    @GET
    fun getUntowardEffects(@Url url: String,
                           @Query("keyword") keyword: String?,
                           @Query("tag") tag: String?,
                           @Query("start") start: Int,
                           @Query("limit") limit: Int = 20,
                           @Query("data_mode") dataMode: Int = 0): Observable<Result2S<List<DrugWarnBean>>>

    /** 上报用户地址  */
    @FormUrlEncoded
    @Headers("host-header:https://main-api.example/")
    @POST("user/user_location.php")
    fun uploadLocation(@FieldMap params: Map<String, Any>): Observable<String>

    /** 获取热搜词 */
    @FormUrlEncoded
    @Headers("add-cookie:OK")
    @POST("api/mobile/hotDrugs.do")
    fun getHotDrugs(@FieldMap params: Map<String, Any>): Observable<String>

    /** 获取Promotion广告栏 */
    @FormUrlEncoded
    @Headers("host-header:http://promo.example/")
    @POST("adlist")
    fun getPromotionAd(@FieldMap params: Map<String, String>): Observable<String>

    /** 广告上报 */
    @FormUrlEncoded
    @POST
    fun getPromotionAd(@Url url: String, @FieldMap params: Map<String, String>): Observable<String>

    /**
     * Sends a GET to a URL supplied whole by the caller and appends every map entry as a
     * URL-encoded query parameter, keeping any query string the URL already has: a url ending in
     * ?id=1 with the map {a=b} is requested as ?id=1&a=b. Unlike the two getPromotionAd overloads
     * above, nothing goes in a form body here. Only this method and not those overloads carries
     * add-cookie. The Map<String, String> type keeps null values out, which Retrofit would reject
     * for a query map.
     */
    @GET
    @Headers("add-cookie:OK")
    fun promotionAdClicked(@Url url: String, @QueryMap params: Map<String, String>): Observable<String>

    /** 上报访问信息 */
    @FormUrlEncoded
    @Headers("add-cookie:OK")
    @POST
    fun updateAccessInfo(@Url url: String, @FieldMap params: Map<String, Any>): Observable<String>

    /** 上传推送信息 */
    @FormUrlEncoded
    @Headers("host-header:https://main-api.example/", "add-cookie:OK")
    @POST("apppush/add_push_info.php")
    fun uploadPushInfo(@FieldMap params: Map<String, Any>): Observable<String>

    /** 获取用药指南 */
    @GET
    fun guideline(@Url url: String,
                  @Query("kos_id") kosId: String,
                  @Query("keyword") keyword: String,
                  @Query("token") token: String,
                  @Query("resource") resource: String,
                  @Query("app_name") appName: String,
                  @Query("app_version") appVersion: String,
                  @Query("page_size") pageSize: Int,
                  @Query("page") page: Int): Observable<String>

    /** 提交错误信息 */
    @FormUrlEncoded
    @POST("api/mobile/addErrorInfo.do")
    fun submitError(@Field("data") data: String): Observable<String>

    /** 获取该药品的平均价格和主流医院报价 */
    @GET
    fun getDrugPrice(@Url url: String, @Query("drugid") drugid: String, @Query("type") type: String): Observable<Result1<List<DrugPrice>>>

    /** 获取该药名平均最高零售参考价 */
    @GET("api/drug/priceAvgService.do")
    @Headers("host-header:http://drug-app.example/")
    fun getDrugAvgPrice(@Query("drugid") drugid: Int): Observable<Result1<List<DrugAvgPrice>>>

    /** 搜索记录 */
    @GET("http://drug-app.example/api/mobile/searchLog.do")
    fun searchLog(@Query("data") data: String): Observable<String>

    /** 上传搜索统计 */
    @GET
    fun uploadSearchStat(@Url url: String, @Query("jsonStr") jsonStr: String): Observable<String>

    /** 药品图片识别接口 */
    @Multipart
    @Headers("host-header:http://drug-app.example/")
    @POST("photograph/")
    fun uploadDrugImage(@PartMap parts: Map<String, RequestBody>, @Part part: MultipartBody.Part)
            : Observable<String>

    @Headers("host-header:http://drug-app.example/")
    @POST("photograph/")
    fun uploadDrugImageBody(@Body body: RequestBody): Observable<String>

    /** 获取药品咨询列表(药品App) */
    @GET("drug/get_drug_question_list.php")
    @Headers("host-header:https://main-api.example/")
    fun getDrugFaqList(@Query("from") from: String = "app",
                       @Query("app_name") appName: String = Const.DRUG_APP_NAME,
                       @Query("userid") userId: String = UserUtils.getUserId(),
                       @Query("limit") limit: Int = 20,
                       @Query("start") start: Int = 0): Observable<Result2S<List<Question>>>

    /** 获取收藏的药品咨询 */
    @GET("drug/get_drug_question_collection_list.php")
    @Headers("host-header:https://main-api.example/")
    fun getCollections(@Query("from") from: String = "app",
                       @Query("app_name") appName: String = Const.DRUG_APP_NAME,
                       @Query("user_id") userId: String = UserUtils.getUserId(),
                       @Query("limit") limit: Int = 20,
                       @Query("start") start: Int = 0)
            : Observable<Result2S<List<Question>>>

    /** 获取药品咨询收藏状态 */
    @GET("drug/get_drug_question_collection_userid.php")
    @Headers("host-header:https://main-api.example/")
    fun getQuestionCollectStatus(@Query("from") from: String = "app",
                                 @Query("app_name") appName: String = Const.DRUG_APP_NAME,
                                 @Query("userid") userId: String = UserUtils.getUserId(),
                                 @Query("id") id: String): Observable<String>

    /** 获取某个药品咨询问题详情 */
    @GET("drug/get_drug_question_info.php")
    @Headers("host-header:https://main-api.example/")
    fun getQuestion(@Query("from") from: String = "app",
                    @Query("app_name") appName: String = Const.DRUG_APP_NAME,
                    @Query("act") act: String = "view",
                    @Query("id") id: String): Observable<Result2<Question>>

    /** 收藏或取消收藏某一个药品咨询 */
    @FormUrlEncoded
    @Headers("host-header:https://main-api.example/")
    @POST("drug/add_drug_question_collection.php")
    fun collectQuestionOpt(@Field("from") from: String = "app",
                           @Field("app_name") appName: String = Const.DRUG_APP_NAME,
                           @Field("user_id") userId: String = UserUtils.getUserId(),
                           @Field("question_id") questionId: Int,
                           @Field("act") act:String): Observable<String>

    /** 提交某一个药品咨询 */
    @FormUrlEncoded
    @Headers("host-header:https://main-api.example/")
    @POST("drug/add_drug_question_log.php")
    fun answer(@Field("from") from: String = "app",
               @Field("app_name") appName: String = Const.DRUG_APP_NAME,
               @Field("user_id") userId: String = UserUtils.getUserId(),
               @Field("question_id") questionId: Int,
               @Field("status_answer") statusAnswer: String,
               @Field("option_choice") optionChoice: String,
               @Field("option_correct") optionCorrect: String,
               @Field("ip_address") ipAddress: String = "192.168.1.1",
               @Field("useragent") useragent: String = "abcdefg"): Observable<String>

    /** 获取词条标签数据 */
    @FormUrlEncoded
    @Headers("host-header:https://main-api.example/")
    @POST("adcms/api/tag/get")
    fun getEntryTag(@FieldMap param: Map<String, String>): Observable<String>

    //获取分享信息
    @FormUrlEncoded
    @Headers("host-header:https://main-api.example/")
    @POST("drug/freepurchase_share_add.php")
    fun getShareInfo(@Field("userid") userid: String,@Field("share_channel") share: String,
                     @Field("resource") id: String, @Field("app_name") app_name: String,
                     @Field("sign") sign: String): Observable<String>

    //获取历史数据
    @GET("https://drug-data.example/api/visitLogApi.do")
    fun getHistoryData(@Query("from") from: String = Const.DRUG_APP_NAME, @Query("userId") userId: String = UserUtils.getUserId(),@Query("type") type:Int,
                       @Query("page") page: Int = 1, @Query("num") per_page_num:Int = 10,
                       @Query("company") company:String
    ): Observable<String>

    //获取用药指南id
    @GET("https://drug-data.example/api/doSpecialGeneralId.do")
    fun getSpecialGeneralId(@Query("from") from: String = Const.DRUG_APP_NAME_NEW,@Query("specialSelected") specialSelected: String,
                     @Query("specialLevelSelected") specialLevelSelected: String,@Query("timestamp") timestamp: Long = System.currentTimeMillis() / 1000,
                     @Query("nonce") nonce:String= CryptoUtils.randomAlphanumeric(10),
                            @Query("sign") sign: String): Observable<String>

    //获取用药指南接口
    @GET("https://drug-data.example/api/doGeneralId.do")
    fun getDrugNotice(@Query("from") from: String = Const.DRUG_APP_NAME,@Query("page") page: Int = 1,@Query("num") per_page_num:Int = 100,
                              @Query("timeStamp") timeStamp: Long): Observable<String>


    //添加历史数据
    @GET("https://drug-data.example/api/addVisit.do")
    fun getAddHistoryData(@Query("from") from: String = Const.DRUG_APP_NAME, @Query("userId") userId: String = UserUtils.getUserId(),@Query("type") type:Int,
                       @Query("title") title: String,@Query("url") url: String,@Query("id") id: Int,
                          @Query("timeStamp") timeStamp: Long,@Query("company") company: String
    ): Observable<String>

    //获取说明书id
    @GET("https://drug-data.example/api/doOffLabelDrugId.do")
    fun getInstructionsId(@Query("from") from: String = Const.DRUG_APP_NAME_NEW,
                          @Query("timestamp") timestamp: Long = System.currentTimeMillis() / 1000,
                          @Query("nonce") nonce:String= CryptoUtils.randomAlphanumeric(10),
                          @Query("sign") sign: String
    ): Observable<String>
    //获取说明书字符串
    @GET("https://drug-data.example/api/doOffLabelByAesGeneralId.do")
    fun getDrugSpecification(@Query("from") from: String = Const.DRUG_APP_NAME_NEW,@Query("id") id: String="",
                          @Query("timestamp") timestamp: Long = System.currentTimeMillis() / 1000,
                          @Query("nonce") nonce:String= CryptoUtils.randomAlphanumeric(10),
                          @Query("sign") sign: String
    ): Observable<String>

    /**
     * Uses an absolute URL, so the base URL and the host-header mechanism play no part in this
     * request. Only tag and cat are required. With the defaults, getUntowardData("a", "b") asks
     * for tag=a&cat=b&limit=1&start=0&data_mode=0, which is the first record for that tag and
     * category. The body comes back as a raw String. getUntowardEffects, by contrast, pages 20
     * items and returns a typed Result2S list.
     */
    @GET("https://main-api.example/cms/untoward_effect.php")
    fun getUntowardData(@Query("tag") tag: String,
                       @Query("cat") cat: String,
                       @Query("limit") limit: Int = 1,
                       @Query("start") start: Int = 0,
                       @Query("data_mode") dataMode: Int = 0): Observable<String>
}
