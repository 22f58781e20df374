/*
 * Wraps an error code and message in an IOException, so failures can travel through I/O exception
 * paths. The code and message come from a throwable plus a code, or from an explicit code and
 * text. ErrorCodes lists the shared values: HTTP-style ones below 1000 and client-side ones from
 * 1000 up.
 */
package app.common;

import java.io.IOException;

public class ApiException extends IOException {
    public ApiException(Throwable throwable, int code) {
        // super() is given no message, so getMessage() stays null and readers must use the public
        // message field.
        super();
        if (throwable != null) {
            // A null throwable leaves message null; only its localized text is kept, not the
            // throwable as a cause.
            message = throwable.getLocalizedMessage();
        }
        errorCode = code;
    }

    public ApiException(int code, String msg) {
        super();

        errorCode = code;
        message = msg;
    }

    //错误码
    public int errorCode;
    //错误信息
    public String message;

    //错误CODE
    public interface ErrorCodes {
        /**
         * 未定义错误
         */
        int NONE = 0;
        /**
         * 未授权/登录错误
         */
        int UNAUTHORIZED = 401;
        /**
         * 付费错误
         */
        int PAYMENT_REQUIRED = 402;
        /**
         * 禁止访问,没有权限
         */
        int FORBIDDEN = 403;
        /**
         * 后台服务错误
         */
        int SERVER_ERROR = 1000;
        /**
         * 服务器返回数据错误
         */
        int DATA_ERROR = 1001;
        /**
         * 网络错误
         */
        int NETWORK_ERROR = 1002;
        /**
         * 错误数据解析出错
         */
        int PARSE_ERROR = 1003;
        /**
         * 连接超时
         */
        int TIMEOUT_ERROR = 1004;
    }
}
