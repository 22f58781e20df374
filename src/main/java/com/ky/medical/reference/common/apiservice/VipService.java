/*
 * Retrofit declarations for the membership pay calls: status, goods, redeem, the CDK exchange
 * page, orders and order creation. Every method sends the same host-header request header, and its
 * value is not read anywhere in this code. The two POSTs are form-encoded, so their @Field values
 * go in the request body, while the GETs put their values in the query.
 */
package com.ky.medical.reference.common.apiservice;

import com.ky.base.VipResult;
import com.ky.medical.reference.bean.Order;
import com.ky.medical.reference.bean.PayInfo;
import com.ky.medical.reference.bean.VipItem;

import java.util.List;

import io.reactivex.Observable;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * Membership (VIP) calls on the pay service. The String answers come from the text Retrofit
 * (ApiManager2.getVipStringService), the typed ones from the Gson Retrofit.
 */
public interface VipService {

    /** {error_msg, data_list{is_valid, end_time}} of one membership type ("drug", "knowledge"). */
    @GET("serv/pay/vip/status")
    @Headers("host-header:https://main-api.example/")
    Observable<String> getVipStatus(@Query("user_id") String userId, @Query("token") String token,
                                    @Query("type") String type, @Query("app_name") String appName);

    /**
     * type is sent as a query value just as in getVipStatus, and app_name comes from the caller.
     */
    @GET("serv/pay/vip/goods")
    @Headers("host-header:https://main-api.example/")
    Observable<VipResult<List<VipItem>>> getVipItems(@Query("type") String type, @Query("app_name") String appName);

    @FormUrlEncoded
    @POST("serv/pay/vip/redeem")
    @Headers("host-header:https://main-api.example/")
    Observable<String> redeemVip(@Field("timestamp") String timestamp, @Field("user_id") String userId,
                                 @Field("code") String code, @Field("from") String from,
                                 @Field("app_name") String appName, @Field("token") String token);

    /** {error_msg, data{url}} of the CDK exchange page. */
    @GET("serv/pay/vip/cdk")
    @Headers("host-header:https://main-api.example/")
    Observable<String> exchangeCode(@Query("token") String token, @Query("app_version") String appVersion,
                                    @Query("app_name") String appName);

    /**
     * offset is the only paging input; no page size is sent.
     */
    @GET("serv/pay/orders")
    @Headers("host-header:https://main-api.example/")
    Observable<VipResult<List<Order>>> getOrders(@Query("token") String token, @Query("offset") int offset,
                                                 @Query("app_name") String appName);

    /**
     * good_id and amount are Strings forwarded as given, while num is an int and is always sent.
     */
    @FormUrlEncoded
    @POST("serv/pay/order/create")
    @Headers("host-header:https://main-api.example/")
    Observable<VipResult<PayInfo>> createOrder(@Field("token") String token, @Field("good_id") String goodId,
                                               @Field("amount") String amount, @Field("channel") String channel,
                                               @Field("app_version") String appVersion, @Field("device_id") String deviceId,
                                               @Field("num") int num, @Field("app_name") String appName);
}
