/*
 * Moves Rx streams onto a new background thread for subscription and onto the Android main thread
 * for delivery. It also unwraps server response wrappers into their payload. The transformers from
 * ioToMainObservable and ioToMainFlowable go into compose, and the mapper functions go into map. A
 * wrapper that reports failure becomes an ApiException with code -1 and the wrapper's message, so
 * it reaches the subscriber's error path instead of onNext.
 */
package app.common;

import com.ky.base.Result1;
import com.ky.base.Result2;
import com.ky.base.Result2S;
import com.ky.base.VipResult;

import io.reactivex.Flowable;
import io.reactivex.FlowableTransformer;
import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.io.InputStream;

import org.reactivestreams.Publisher;
import okhttp3.ResponseBody;

//RxJava辅助类
public class RxHelper {
    /**
     * Schedulers.newThread starts a fresh thread for each subscription rather than reusing a
     * pooled one.
     */
    public static ObservableSource scheduleObservable(Observable observable) {
        return observable.subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * The call order doesn't change the result: subscribeOn moves the upstream subscription
     * wherever it sits, and observeOn moves only the emissions after it.
     */
    public static Publisher scheduleFlowable(Flowable flowable) {
        //处理线程调度
        return flowable.observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.newThread());
    }

    //统一线程处理
    public static <T> ObservableTransformer<T, T> ioToMainObservable() {
        return new ObservableTransformer<T, T>() {
            @Override
            public ObservableSource<T> apply(Observable<T> upstream) {
                return scheduleObservable(upstream);
            }
        };
    }

    //统一线程处理
    public static <T> FlowableTransformer<T, T> ioToMainFlowable() {
        return new FlowableTransformer<T, T>() {
            @Override
            public Publisher<T> apply(Flowable<T> upstream) {
                return scheduleFlowable(upstream);
            }
        };
    }

    //统一结果解析
    public static <T> Function<Result1<T>, T> resultMapper1() {
        return new Function<Result1<T>, T>() {
            @Override
            public T apply(Result1<T> tResult) throws Exception {

                // An ApiException thrown while unwrapping becomes onError in the stream instead of
                // an emitted value.
                return (T) unwrapResult1(tResult);
            }
        };
    }

    //统一结果解析
    public static <T> Function<Result2<T>, T> resultMapper2() {
        return new Function<Result2<T>, T>() {
            @Override
            public T apply(Result2<T> tResult) throws Exception {

                return (T) unwrapResult2(tResult);
            }
        };
    }

    //统一结果解析
    public static <T> Function<Result2S<T>, T> resultMapper2S() {
        return new Function<Result2S<T>, T>() {
            @Override
            public T apply(Result2S<T> tResult) throws Exception {

                return (T) unwrapResult2S(tResult);
            }
        };
    }

    //统一结果解析
    public static <T> Function<VipResult<T>, T> vipResultMapper() {
        return new Function<VipResult<T>, T>() {
            @Override
            public T apply(VipResult<T> tResult) throws Exception {

                return (T) unwrapVipResult(tResult);
            }
        };
    }

    //统一结果解析
    public static Function<ResponseBody, InputStream> byteStreamMapper() {
        return new Function<ResponseBody, InputStream>() {
            @Override
            public InputStream apply(ResponseBody responseBody) throws Exception {
                return byteStream(responseBody);
            }
        };
    }


    //结果解析
    public static Object unwrapResult1(Result1 tResult) throws Exception {
        // Result1 reports through getSuccess and getMsg, while the other wrappers use isSuccess
        // and getErr_msg; every failure gets code -1, not one of ErrorCodes.
        if (!tResult.getSuccess()) {
            throw new ApiException(-1, tResult.getMsg());
        }
        // On success the payload is returned as is, so null data passes through to the caller.
        return tResult.getData();
    }

    //结果解析
    public static Object unwrapResult2(Result2 tResult) throws Exception {
        if (!tResult.isSuccess()) {
            throw new ApiException(-1, tResult.getErr_msg());
        }
        return tResult.getData();
    }

    //结果解析
    public static Object unwrapResult2S(Result2S tResult) throws Exception {
        if (!tResult.isSuccess()) {
            throw new ApiException(-1, tResult.getErr_msg());
        }
        // Result2S carries its payload in the data list field, so this returns getData_list rather
        // than getData.
        return tResult.getData_list();
    }

    //vip解析
    public static Object unwrapVipResult(VipResult tResult) throws Exception {
        if (!tResult.isSuccess()) {
            throw new ApiException(-1, tResult.getErr_msg());
        }
        return tResult.getData();
    }

    /**
     * The body is not read here; whoever receives the stream must consume and close it to release
     * the response.
     */
    public static InputStream byteStream(ResponseBody responseBody) throws Exception {
        return responseBody.byteStream();
    }
}
