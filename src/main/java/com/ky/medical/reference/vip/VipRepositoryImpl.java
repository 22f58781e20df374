/*
 * Wraps the membership endpoints of VipService: every call except redeemVip adds
 * Const.DRUG_APP_NAME, and every call except the item lists adds the signed-in user's token.
 * Status, redeem and exchange-code requests go through stringService and come back as raw strings
 * or mapped beans, while item lists, orders and order creation go through service as VipResult.
 * The kind of membership is chosen by passing TYPE_DRUG or TYPE_KNOWLEDGE as the type.
 */
package com.ky.medical.reference.vip;

import com.ky.base.VipResult;
import com.ky.medical.reference.bean.Order;
import com.ky.medical.reference.bean.PayInfo;
import com.ky.medical.reference.bean.VipItem;
import com.ky.medical.reference.bean.VipStatus;
import com.ky.medical.reference.common.apiservice.VipService;
import com.ky.medical.reference.common.constant.Const;
import com.ky.medical.reference.common.util.UserUtils;

import java.util.List;

import io.reactivex.Observable;

/**
 * Membership data from the pay service. Status answers are mapped by VipStatus.mapToBean, so a
 * member is only who the server reports with data_list.is_valid == 1.
 */
public class VipRepositoryImpl implements VipContract.VipRepository {

    /**
     * Type values sent to the server to choose drug or knowledge membership, for both status and
     * item requests.
     */
    public static final String TYPE_DRUG = "drug";
    public static final String TYPE_KNOWLEDGE = "knowledge";

    public static final Factory FACTORY = new Factory();

    /**
     * Volatile so that the double-checked creation in Factory.getInstance publishes a fully built
     * object to other threads.
     */
    private static volatile VipRepositoryImpl instance;

    private final VipService service;
    private final VipService stringService;

    public VipRepositoryImpl(VipService service, VipService stringService) {
        this.service = service;
        this.stringService = stringService;
    }

    public static VipRepositoryImpl newInstance(VipService service, VipService stringService) {
        return new VipRepositoryImpl(service, stringService);
    }

    /** The drug membership of the user, as used by DrugPermissionUtil. */
    public Observable<VipStatus> getVipStatus(String userId) {
        return getDrugVipStatus(userId);
    }

    public Observable<VipStatus> getDrugVipStatus(String userId) {
        return status(userId, TYPE_DRUG);
    }

    public Observable<VipStatus> getKnowledgeVipStatus(String userId) {
        return status(userId, TYPE_KNOWLEDGE);
    }

    /**
     * Both status methods share this path; the token is read when this method runs, not when the
     * returned observable is subscribed.
     */
    private Observable<VipStatus> status(String userId, String type) {
        return stringService.getVipStatus(userId, UserUtils.getUserToken(), type, Const.DRUG_APP_NAME)
                .map(VipStatus.Companion.mapToBean());
    }

    @Override
    public Observable<VipResult<List<VipItem>>> getVipItems() {
        // No token is sent here, unlike the other requests; items are chosen only by type and app
        // name.
        return service.getVipItems(TYPE_DRUG, Const.DRUG_APP_NAME);
    }

    @Override
    public Observable<VipResult<List<VipItem>>> getKnowledgeVipItems() {
        return service.getVipItems(TYPE_KNOWLEDGE, Const.DRUG_APP_NAME);
    }

    /** {error_msg, data{end_time}}; an empty error_msg means the code was taken. */
    public Observable<String> redeemVip(String timestamp, String userId, String code, String from, String appName) {
        return stringService.redeemVip(timestamp, userId, code, from, appName, UserUtils.getUserToken());
    }

    public Observable<String> exchangeCode(String appVersion) {
        return stringService.exchangeCode(UserUtils.getUserToken(), appVersion, Const.DRUG_APP_NAME);
    }

    public Observable<VipResult<List<Order>>> observeOrders(int offset) {
        return service.getOrders(UserUtils.getUserToken(), offset, Const.DRUG_APP_NAME);
    }

    public Observable<VipResult<PayInfo>> createOrder(String goodId, String amount, String channel, String appVersion,
                                                      String deviceId, int num) {
        return service.createOrder(UserUtils.getUserToken(), goodId, amount, channel, appVersion, deviceId, num,
                Const.DRUG_APP_NAME);
    }

    public static final class Factory {

        /** One repository per process. */
        public static VipRepositoryImpl getInstance(VipService service, VipService stringService) {
            // The unlocked check skips the lock once an instance exists, and the second check
            // inside the lock stops two threads that both saw null from building two. After the
            // first call, later arguments are ignored and the first instance is returned.
            if (instance == null) {
                synchronized (VipRepositoryImpl.class) {
                    if (instance == null) {
                        instance = new VipRepositoryImpl(service, stringService);
                    }
                }
            }
            return instance;
        }

        /** A repository of its own. */
        public static VipRepositoryImpl create(VipService service, VipService stringService) {
            return new VipRepositoryImpl(service, stringService);
        }
    }
}
