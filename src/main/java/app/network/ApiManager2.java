/*
 * Keeps one process-wide Retrofit proxy for each of five service slots and hands it out through
 * static getters. Each static get* delegates to Companion, which returns the stored proxy or
 * creates it from RetrofitClient under double-checked locking. The plain slots use
 * RetrofitClient's JSON or caller-supplied converter, and the *String slots use its scalars text
 * converter. Companion.init must run before any getter, because creation reads RetrofitClient's
 * Retrofit fields, which stay null until init sets them. init then replaces all five slots at
 * once. The header constants are name:value lines that HeaderInterceptor reads on outgoing
 * requests.
 */
package app.network;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.SourceDebugExtension;
import kotlin.jvm.internal.DefaultConstructorMarker;

import com.ky.medical.reference.common.apiservice.DrugService;
import com.ky.medical.reference.common.apiservice.GuideService;
import com.ky.medical.reference.common.apiservice.VipService;

import retrofit2.Converter;

import kotlin.jvm.JvmStatic;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * 具体业务类的Retrofit接口服务类
 */
public final class ApiManager2 {

    /**
     * HeaderInterceptor removes the add-cookie header before sending, but its presence makes the
     * request's header count nonzero, which sends the request down the path that adds the Cookie,
     * token and device headers.
     */
    @NotNull
    public static final String ADD_COOKIE_FLAG = "add-cookie:OK";

    /**
     * Header name that HeaderInterceptor looks for; in each HOST_HEADER_* line, the URL after the
     * colon supplies the scheme, host and port that replace the request's own.
     */
    @NotNull
    public static final String HOST_HEADER_NAME = "host-header";
    @NotNull
    public static final String HOST_HEADER_API = "host-header:https://api.service-one.example/";
    @NotNull
    public static final String HOST_HEADER_DRUGAPP = "host-header:https://drugapp.service-two.example/";
    @NotNull
    public static final String HOST_HEADER_DRUGS = "host-header:https://drugs.service-one.example/";
    @NotNull
    public static final String HOST_HEADER_SERVICE = "host-header:https://service.app.service-one.example/";
    @NotNull
    public static final String HOST_HEADER_PROMOTION = "host-header:https://promotion.service-one.example/";

    /**
     * Volatile, so a proxy written inside a getter's lock is visible to threads that make the
     * first unlocked read.
     */
    @Nullable
    public static volatile DrugService drugService = null;

    @Nullable
    public static volatile VipService vipService = null;

    @Nullable
    public static volatile GuideService guideService = null;

    /**
     * The *String slots are filled from the text Retrofit, so their responses are converted by the
     * scalars factory rather than Gson.
     */
    @Nullable
    public static volatile VipService vipStringService = null;

    @Nullable
    public static volatile DrugService drugStringService = null;

    /**
     * Plain reads and writes that create nothing; each peek method returns null until init or the
     * matching getter has filled the slot.
     */
    public static DrugService peekDrugService() {
        return drugService;
    }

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
     * Static bridge, so Java callers reach the lazily created proxy without naming Companion.
     */
    @JvmStatic
    @NotNull
    public static DrugService getDrugService() {
        return Companion.getDrugService();
    }

    @JvmStatic
    @NotNull
    public static GuideService getGuideService() {
        return Companion.getGuideService();
    }

    @JvmStatic
    @NotNull
    public static VipService getVipService() {
        return Companion.getVipService();
    }

    @JvmStatic
    @NotNull
    public static VipService getVipStringService() {
        return Companion.getVipStringService();
    }

    @JvmStatic
    @NotNull
    public static DrugService getDrugStringService() {
        return Companion.getDrugStringService();
    }

    /**
     * 执行此方法，初始化 retrofit
     * @param baseUrl
     */
    @JvmStatic
    public static void init(@NotNull String baseUrl, @Nullable Converter.Factory factory) {
        // Must run before the first get* call, because proxy creation dereferences
        // RetrofitClient's Retrofit fields.
        Companion.init(baseUrl, factory);
    }

    /**
     * Holds the lazy getters and init; each getter locks on the Class object of its service
     * interface.
     */
    @SourceDebugExtension({"SMAP\nApiManager.kt\nKotlin\n*S Kotlin\n*F\n+ 1 ApiManager.kt\ncom/network/ApiManager$Companion\n+ 2 fake.kt\nkotlin/jvm/internal/FakeKt\n*L\n1#1,88:1\n1#2:89\n*E\n"})
    public static final class Companion {

        @NotNull
        @JvmStatic
        public final VipService getVipService() {
            // First read without the lock; a non-null proxy is returned with no synchronization
            // cost.
            VipService vipService = ApiManager2.peekVipService();
            if (vipService == null) {
                synchronized (VipService.class) {
                    // Read again under the lock, because another thread may have stored a proxy
                    // between the first read and taking the lock; without this, two proxies could
                    // be built and one overwritten.
                    vipService = ApiManager2.peekVipService();
                    if (vipService == null) {
                        Object service = RetrofitClient.createService(VipService.class);
                        Companion companion = ApiManager2.Companion;
                        ApiManager2.setVipService((VipService) service);
                        vipService = (VipService) service;
                    }
                }
                // Throws NullPointerException if the proxy is still null at this point.
                Intrinsics.checkNotNullExpressionValue(vipService, "synchronized(...)");
            }
            return vipService;
        }

        @NotNull
        @JvmStatic
        public final VipService getVipStringService() {
            VipService vipStringService = ApiManager2.peekVipStringService();
            if (vipStringService == null) {
                // Shares the VipService.class lock with getVipService, so creating either Vip
                // proxy waits while the other is being created.
                synchronized (VipService.class) {
                    vipStringService = ApiManager2.peekVipStringService();
                    if (vipStringService == null) {
                        // Built from the text Retrofit, so this proxy's responses pass through the
                        // scalars converter.
                        Object service = RetrofitClient.createTextService(VipService.class);
                        Companion companion = ApiManager2.Companion;
                        ApiManager2.setVipStringService((VipService) service);
                        vipStringService = (VipService) service;
                    }
                }
                Intrinsics.checkNotNullExpressionValue(vipStringService, "synchronized(...)");
            }
            return vipStringService;
        }

        @NotNull
        @JvmStatic
        public final DrugService getDrugService() {
            DrugService drugService = ApiManager2.peekDrugService();
            if (drugService == null) {
                // Locks DrugService.class, the same lock getDrugStringService uses.
                synchronized (DrugService.class) {
                    drugService = ApiManager2.peekDrugService();
                    if (drugService == null) {
                        Object service = RetrofitClient.createService(DrugService.class);
                        Companion companion = ApiManager2.Companion;
                        ApiManager2.setDrugService((DrugService) service);
                        drugService = (DrugService) service;
                    }
                }
                Intrinsics.checkNotNullExpressionValue(drugService, "synchronized(...)");
            }
            return drugService;
        }

        @NotNull
        @JvmStatic
        public final DrugService getDrugStringService() {
            DrugService drugStringService = ApiManager2.peekDrugStringService();
            if (drugStringService == null) {
                synchronized (DrugService.class) {
                    drugStringService = ApiManager2.peekDrugStringService();
                    if (drugStringService == null) {
                        Object service = RetrofitClient.createTextService(DrugService.class);
                        Companion companion = ApiManager2.Companion;
                        ApiManager2.setDrugStringService((DrugService) service);
                        drugStringService = (DrugService) service;
                    }
                }
                Intrinsics.checkNotNullExpressionValue(drugStringService, "synchronized(...)");
            }
            return drugStringService;
        }

        @NotNull
        @JvmStatic
        public final GuideService getGuideService() {
            GuideService guideService = ApiManager2.peekGuideService();
            if (guideService == null) {
                synchronized (GuideService.class) {
                    guideService = ApiManager2.peekGuideService();
                    if (guideService == null) {
                        // The guide proxy comes from the text Retrofit both here and in init, so
                        // both creation paths give it the scalars converter.
                        Object service = RetrofitClient.createTextService(GuideService.class);
                        Companion companion = ApiManager2.Companion;
                        ApiManager2.setGuideService((GuideService) service);
                        guideService = (GuideService) service;
                    }
                }
                Intrinsics.checkNotNullExpressionValue(guideService, "synchronized(...)");
            }
            return guideService;
        }

        /**
         * 执行此方法，初始化 retrofit
         * @param baseUrl
         */
        @JvmStatic
        public final void init(@NotNull String baseUrl, @Nullable Converter.Factory factory) {
            // Rejects a null baseUrl with an exception before any state changes.
            Intrinsics.checkNotNullParameter(baseUrl, "baseUrl");
            // Rebuilds the OkHttp client and both Retrofit instances, with Gson when factory is
            // null; the five set calls that follow replace any proxies built against an earlier
            // base URL or converter.
            RetrofitClient.initWithConverter(baseUrl, factory);
            // The peek* readers use the fields as they are, so every service is built here.
            ApiManager2.setDrugService(RetrofitClient.createService(DrugService.class));
            ApiManager2.setDrugStringService(RetrofitClient.createTextService(DrugService.class));
            ApiManager2.setGuideService(RetrofitClient.createTextService(GuideService.class));
            ApiManager2.setVipService(RetrofitClient.createService(VipService.class));
            ApiManager2.setVipStringService(RetrofitClient.createTextService(VipService.class));
        }

        public Companion() {
        }

        // Constructor used by the static Companion field below.
        public /* synthetic */ Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }

    /**
     * Single shared instance; every static get* and init above delegates to it.
     */
    @NotNull
    public static final Companion Companion = new Companion(null);
}
