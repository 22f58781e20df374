package app.network;

import bk.m0_2;
import bk.s1_2;
import bk.x_2;

import com.ky.medical.reference.common.apiservice.DrugService;
import com.ky.medical.reference.common.apiservice.GuideService;
import com.ky.medical.reference.common.apiservice.VipService;

import retrofit2.Converter;

import zj.o_2;

/**
 * 具体业务类的Retrofit接口服务类
 */
public final class ApiManager2 {

    /**
     * Written in "name:value" form, the shape of a request header line; HeaderInterceptor looks
     * for an add-cookie header.
     */
    @fp.d_2
    public static final String ADD_COOKIE_FLAG = "add-cookie:OK";

    /**
     * HeaderInterceptor looks up this header name; each HOST_HEADER_* value below carries a full
     * base URL, which it uses to build a new request URL.
     */
    @fp.d_2
    public static final String HOST_HEADER_NAME = "host-header";
    @fp.d_2
    public static final String HOST_HEADER_API = "host-header:https://api.service-one.example/";
    @fp.d_2
    public static final String HOST_HEADER_DRUGAPP = "host-header:http://drugapp.service-two.example/";
    @fp.d_2
    public static final String HOST_HEADER_DRUGS = "host-header:https://drugs.service-one.example/";
    @fp.d_2
    public static final String HOST_HEADER_SERVICE = "host-header:http://service.app.service-one.example/";
    @fp.d_2
    public static final String HOST_HEADER_PROMOTION = "host-header:http://promotion.service-one.example/";

    /**
     * volatile, so a service stored under the lock in Companion is fully visible to threads that
     * read it without the lock. Null until the first get or set.
     */
    @fp.e_2
    public static volatile DrugService drugService = null;

    @fp.e_2
    public static volatile VipService vipService = null;

    @fp.e_2
    public static volatile GuideService guideService = null;

    /**
     * Kept apart from vipService because it is built from the text Retrofit, so the same interface
     * can return raw strings.
     */
    @fp.e_2
    public static volatile VipService vipStringService = null;

    @fp.e_2
    public static volatile DrugService drugStringService = null;

    public static DrugService peekDrugService() {
        return drugService;
    }

    /**
     * Setters overwrite without locking; setting null makes the next getter build a fresh
     * instance.
     */
    public static void setDrugService(DrugService service) {
        drugService = service;
    }

    public static DrugService peekDrugStringService() {
        return drugStringService;
    }

    public static void setDrugStringService(DrugService service) {
        drugStringService = service;
    }

    public static GuideService peekGuideService() {
        return guideService;
    }

    public static void setGuideService(GuideService service) {
        guideService = service;
    }

    public static VipService peekVipService() {
        return vipService;
    }

    public static void setVipService(VipService service) {
        vipService = service;
    }

    public static VipService peekVipStringService() {
        return vipStringService;
    }

    public static void setVipStringService(VipService service) {
        vipStringService = service;
    }

    /**
     * Creates the service on first call and caches it. init must have run first: creation reads
     * RetrofitClient.retrofit, which is null until then.
     */
    @o_2
    @fp.d_2
    public static DrugService getDrugService() {
        return Companion.getDrugService();
    }

    @o_2
    @fp.d_2
    public static GuideService getGuideService() {
        return Companion.getGuideService();
    }

    @o_2
    @fp.d_2
    public static VipService getVipService() {
        return Companion.getVipService();
    }

    @o_2
    @fp.d_2
    public static VipService getVipStringService() {
        return Companion.getVipStringService();
    }

    @o_2
    @fp.d_2
    public static DrugService getDrugStringService() {
        return Companion.getDrugStringService();
    }

    /**
     * 执行此方法，初始化 retrofit
     * @param baseUrl
     */
    @o_2
    public static void init(@fp.d_2 String baseUrl, @fp.e_2 Converter.Factory factory) {
        Companion.init(baseUrl, factory);
    }

    @s1_2({"SMAP\nApiManager.kt\nKotlin\n*S Kotlin\n*F\n+ 1 ApiManager.kt\ncom/network/ApiManager$Companion\n+ 2 fake.kt\nkotlin/jvm/internal/FakeKt\n*L\n1#1,88:1\n1#2:89\n*E\n"})
    public static final class Companion {

        @fp.d_2
        @o_2
        public final VipService getVipService() {
            // Double-checked locking: the unlocked read is the fast path, and the re-read under
            // the lock stops two threads from both creating an instance. The VipService.class lock
            // is shared with getVipStringService.
            VipService vipService = ApiManager2.peekVipService();
            if (vipService == null) {
                synchronized (VipService.class) {
                    vipService = ApiManager2.peekVipService();
                    if (vipService == null) {
                        Object service = RetrofitClient.createService(VipService.class);
                        Companion companion = ApiManager2.Companion;
                        ApiManager2.setVipService((VipService) service);
                        vipService = (VipService) service;
                    }
                }
                m0_2.o(vipService, "synchronized(...)");
            }
            return vipService;
        }

        @fp.d_2
        @o_2
        public final VipService getVipStringService() {
            VipService vipStringService = ApiManager2.peekVipStringService();
            if (vipStringService == null) {
                synchronized (VipService.class) {
                    vipStringService = ApiManager2.peekVipStringService();
                    if (vipStringService == null) {
                        Object service = RetrofitClient.createTextService(VipService.class);
                        Companion companion = ApiManager2.Companion;
                        ApiManager2.setVipStringService((VipService) service);
                        vipStringService = (VipService) service;
                    }
                }
                m0_2.o(vipStringService, "synchronized(...)");
            }
            return vipStringService;
        }

        @fp.d_2
        @o_2
        public final DrugService getDrugService() {
            DrugService drugService = ApiManager2.peekDrugService();
            if (drugService == null) {
                synchronized (DrugService.class) {
                    drugService = ApiManager2.peekDrugService();
                    if (drugService == null) {
                        Object service = RetrofitClient.createService(DrugService.class);
                        Companion companion = ApiManager2.Companion;
                        ApiManager2.setDrugService((DrugService) service);
                        drugService = (DrugService) service;
                    }
                }
                m0_2.o(drugService, "synchronized(...)");
            }
            return drugService;
        }

        @fp.d_2
        @o_2
        public final DrugService getDrugStringService() {
            DrugService drugStringService = ApiManager2.peekDrugStringService();
            if (drugStringService == null) {
                // Shares the DrugService.class lock with getDrugService, so the two never create
                // at the same time.
                synchronized (DrugService.class) {
                    drugStringService = ApiManager2.peekDrugStringService();
                    if (drugStringService == null) {
                        Object service = RetrofitClient.createTextService(DrugService.class);
                        Companion companion = ApiManager2.Companion;
                        ApiManager2.setDrugStringService((DrugService) service);
                        drugStringService = (DrugService) service;
                    }
                }
                m0_2.o(drugStringService, "synchronized(...)");
            }
            return drugStringService;
        }

        @fp.d_2
        @o_2
        public final GuideService getGuideService() {
            GuideService guideService = ApiManager2.peekGuideService();
            if (guideService == null) {
                synchronized (GuideService.class) {
                    guideService = ApiManager2.peekGuideService();
                    if (guideService == null) {
                        // Unlike the plain drug and vip getters, the guide service always comes
                        // from the text Retrofit.
                        Object service = RetrofitClient.createTextService(GuideService.class);
                        Companion companion = ApiManager2.Companion;
                        ApiManager2.setGuideService((GuideService) service);
                        guideService = (GuideService) service;
                    }
                }
                m0_2.o(guideService, "synchronized(...)");
            }
            return guideService;
        }

        /**
         * 执行此方法，初始化 retrofit
         * @param baseUrl
         */
        @o_2
        public final void init(@fp.d_2 String baseUrl, @fp.e_2 Converter.Factory factory) {
            m0_2.p(baseUrl, "baseUrl");
            RetrofitClient.initWithConverter(baseUrl, factory);
        }

        public Companion() {
        }

        public /* synthetic */ Companion(x_2 defaultConstructorMarker) {
            this();
        }
    }

    /**
     * Single shared instance; every static getter and init routes through it.
     */
    @fp.d_2
    public static final Companion Companion = new Companion(null);
}
