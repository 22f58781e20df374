/*
 * Wraps an OkHttp ResponseBody so that reading its body reports download progress. Type and length
 * pass through to the wrapped body, while source() reads through a ForwardingSource that adds up
 * the bytes read and calls ResultCallback.onProgress with bytes so far, the total length and a
 * done flag.
 */
package app.download;

import app.callback.ResultCallback;

import okio.Buffer;
import okio.BufferedSource;
import okio.ForwardingSource;
import okio.Okio;
import okio.Source;

import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.ResponseBody;

public class ProgressResponseBody extends ResponseBody {
    public final ResponseBody responseBody;//包装
    public final ResultCallback listener;//回调接口
    public BufferedSource bufferedSource;

    public ProgressResponseBody(ResponseBody responseBody, ResultCallback listener) {
        this.responseBody = responseBody;
        this.listener = listener;
    }

    public static ResultCallback getListener(ProgressResponseBody body) {
        return body.listener;
    }

    public static ResponseBody getResponseBody(ProgressResponseBody body) {
        return body.responseBody;
    }

    @Override
    public MediaType contentType() {
        return responseBody.contentType();
    }

    @Override
    public long contentLength() {
        // OkHttp returns -1 when the length is unknown, and that value is what onProgress receives
        // as the total.
        return responseBody.contentLength();
    }

    @Override
    public BufferedSource source() {

        // Built once and reused: a fresh wrapper per call would restart the byte count and drop
        // data already buffered.
        if (bufferedSource == null) {
            bufferedSource = Okio.buffer(wrapSource(responseBody.source()));
        }
        return bufferedSource;
    }

    public final Source wrapSource(Source source) {
        return new ForwardingSource(source) {
            long totalBytes = 0;//总共读取字节数
            long lastUpdateMillis = 0;

            @Override
            public long read(Buffer sink, long byteCount) throws IOException {
                long bytesRead = super.read(sink, byteCount);
                // read()返回值即读取字节数，返回-1 代表读取完毕
                totalBytes += bytesRead != -1 ? bytesRead : 0;
                long currentTimeMillis = System.currentTimeMillis();
                // Reports are throttled to one per 16 ms; lastUpdateMillis starts at 0, so the
                // first read always reports. Example: 8192-byte reads at 0, 5 and 20 ms report
                // 8192, nothing, then 24576.
                if (currentTimeMillis - lastUpdateMillis >= 16) {
                    lastUpdateMillis = currentTimeMillis;
                    // End of stream (-1) is also reported inside the throttle window by the branch
                    // below, so the last call has done set to true.
                    getListener(ProgressResponseBody.this).onProgress(totalBytes, getResponseBody(ProgressResponseBody.this).contentLength(), bytesRead == -1);
                } else if (bytesRead == -1) {
                    // 下载完成时立即更新
                    getListener(ProgressResponseBody.this).onProgress(totalBytes, getResponseBody(ProgressResponseBody.this).contentLength(), bytesRead == -1);
                }
                return bytesRead;
            }
        };
    }


}
