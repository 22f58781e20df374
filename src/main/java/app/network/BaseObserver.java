/*
 * Base RxJava Observer for one request: it keeps the subscription so the request can be cancelled,
 * calls onStart on subscribe, and calls onSuccess then onFinish for each item; on error it shows a
 * toast for parse, host, timeout and connect failures and then calls onFinish.
 */
package app.network;

import com.google.gson.JsonSyntaxException;

import app.feedback.ToastUtils;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

/**
 * RxJava封装请求统一处理回调类
 */
public abstract class BaseObserver<T> implements Observer<T> {

    public Disposable disposable;

    @Override
    public void onSubscribe(Disposable disposable) {
        this.disposable = disposable;
        onStart();
    }

    @Override
    public void onNext(T response) {
        onSuccess(response);
        onFinish();
    }

    /**
     * Errors of any other type show no toast, but onFinish still runs.
     */
    @Override
    public void onError(Throwable error) {
        if (error instanceof JsonSyntaxException) {
            ToastUtils.showShortToast("数据解析错误");
        }
        if (error instanceof UnknownHostException) {
            ToastUtils.showShortToast("网络连接不可用，请稍后再试");
        }
        if (error instanceof SocketTimeoutException) {
            ToastUtils.showShortToast("请求超时");
        }
        if (error instanceof ConnectException) {
            ToastUtils.showShortToast("网络连接失败");
        }
        onFinish();
    }

    /**
     * Left empty because onFinish already runs in onNext, so a stream that completes without
     * emitting any item never calls onFinish.
     */
    @Override
    public void onComplete() {

    }

    /**
     * 取消网络请求
     */
    public void dispose() {
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
    }

    public void onStart() {

    }

    public abstract void onSuccess(T data);

    public abstract void onFinish();

}
