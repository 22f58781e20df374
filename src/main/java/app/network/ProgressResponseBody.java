/*
 * Wraps a response body so that reading it reports progress. contentType and contentLength pass
 * straight through to the wrapped body. The first source() call wraps the inner source in a
 * counting ForwardingSource and caches it, so later calls share one stream and one running total.
 * Each read adds its bytes to that total and calls the listener at most once per 16 ms, with an
 * extra call flagged done at the end of the stream.
 */
package app.network;

import okio.ForwardingSource;
import okio.Okio;
import okio.Source;

import java.io.IOException;

import okhttp3.ResponseBody;
import okhttp3.MediaType;

import app.callback.ResultCallback;
import okio.Buffer;
import okio.BufferedSource;

/**
 * 包装OKHttp的下载请求体，有回调写入进度
 */
public class ProgressResponseBody extends ResponseBody {

    //实际的待包装响应体
    public final ResponseBody responseBody;
    //进度回调接口
    public final ResultCallback listener;
    //包装完成的BufferedSource
    public BufferedSource bufferedSource;

    /**
     * 构造函数，赋值
     *
     * @param responseBody 待包装的响应体
     * @param listener     进度回调接口
     */
    public ProgressResponseBody(ResponseBody responseBody, ResultCallback listener) {
        this.responseBody = responseBody;
        this.listener = listener;
    }

    /**
     * 重写调用实际的响应体的contentType
     *
     * @return MediaType
     */
    @Override
    public MediaType contentType() {
        return responseBody.contentType();
    }

    /**
     * 重写调用实际的响应体的contentLength
     *
     * @return contentLength
     */
    @Override
    public long contentLength() {
        return responseBody.contentLength();
    }

    /**
     * 重写进行包装source
     *
     * @return BufferedSource
     */
    @Override
    public BufferedSource source() {
        // Created once and reused; building a new wrapper on each call would restart the byte
        // count at zero.
        if (bufferedSource == null) {
            //包装
            bufferedSource = Okio.buffer(wrapSource(responseBody.source()));
        }
        return bufferedSource;
    }

    /**
     * 写入，回调进度接口
     *
     * @param source Source
     * @return Source
     */
    private Source wrapSource(Source source) {
        //包装完成的BufferedSource
        return new ForwardingSource(source) {
            //当前读取字节数
            public long totalBytesRead = 0L;

            // 用于记录上一次更新进度的时间
            public long lastUpdateTime;

            @Override
            public long read(Buffer sink, long byteCount) throws IOException {
                long bytesRead = super.read(sink, byteCount);
                //如果当前读取字节数为-1 代表已经读完
                totalBytesRead += bytesRead != -1 ? bytesRead : 0;
                // 控制进度更新频率，每 16ms（约 60 帧）更新一次
                long currentTime = System.currentTimeMillis();
                // lastUpdateTime starts at 0, so the first read always reports. Example: after a
                // report at 100 ms, reads at 105 and 112 ms are skipped, but an end-of-stream read
                // at 110 ms still reports done=true through the else branch.
                if (currentTime - lastUpdateTime >= 16) {
                    lastUpdateTime = currentTime;
                    //回调进度接口
                    listener.onProgress(totalBytesRead, responseBody.contentLength(), bytesRead == -1);
                } else if (bytesRead == -1) {
                    // 最后一次读取必须回调
                    listener.onProgress(totalBytesRead, responseBody.contentLength(), true);
                }
                return bytesRead;
            }

        };
    }
}
