/*
 * Wraps each OkHttp call. It merges a fixed set of configured headers into the outgoing request
 * and, when logging is on, writes the request and response through LogPrinter. The interceptor
 * keeps its Builder, so headers and level are read from it on every call, while the on/off flag is
 * copied once at build time. Bodies whose subtype contains json, xml, plain or html are printed as
 * text and everything else goes to the file printers. The response body is read and rebuilt only
 * in the text case.
 */
package me.goldze.mvvmhabit.http.interceptor.logging;

import android.text.TextUtils;

import java.io.IOException;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import okhttp3.Headers;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

public class LoggingInterceptor implements Interceptor {
    /**
     * 日志打印管理对象
     */
    private Builder builder;
    /**
     * 可开关日志
     */
    private boolean loggable;

    /**
     * loggable is copied here, so calling loggable() on the Builder afterwards has no effect on
     * this instance, whereas setLevel() and addHeader() still do because intercept reads them
     * through builder.
     */
    private LoggingInterceptor(Builder builder) {
        this.builder = builder;
        this.loggable = builder.loggable;
    }


    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        //添加额外的header
        if (builder.getHeaders().size() > 0) {
            Headers headers = request.headers();
            Set<String> names = headers.names();
            Iterator<String> iterator = names.iterator();

            // newBuilder starts from a copy of the request, and headers() then replaces its whole
            // header set, which is why the loop must put the request's own headers back.
            Request.Builder rBuilder = request.newBuilder();
            // The configured headers come first, then each of the request's own headers with all
            // its values, which replace a configured value of the same name.
            rBuilder.headers(builder.getHeaders());
            while (iterator.hasNext()) {
                String name = iterator.next();
                // Example: configured User-Agent: A and X: 1 with a request carrying User-Agent: B
                // sends X: 1 and User-Agent: B; without removeHeader both User-Agent values would
                // go out.
                rBuilder.removeHeader(name);
                for (String value : headers.values(name)) {
                    rBuilder.addHeader(name, value);
                }
            }
            request = rBuilder.build();
        }
        //是否开启日志打印
        if (!loggable || builder.getLevel() == Level.NONE) {
            // Header merging has already happened above, so the extra headers are sent even with
            // logging off.
            return chain.proceed(request);
        }
        //打印请求Request
        RequestBody requestBody = request.body();
        MediaType contentType = null;
        if (requestBody != null) {
            contentType = request.body().contentType();
        }
        String subtype = null;
        if (contentType != null) {
            subtype = contentType.subtype();
        }
        // Matching is a substring test on the subtype: application/vnd.api+json counts as text,
        // while a request with no body, such as a GET, has a null subtype and goes to
        // printFileRequest.
        if (subtype != null && (subtype.contains("json") || subtype.contains("xml")
                || subtype.contains("plain") || subtype.contains("html"))) {
            LogPrinter.printTextRequest(builder, request);
        } else {
            LogPrinter.printFileRequest(builder, request);
        }
        //打印响应结果
        long startNs = System.nanoTime();
        // The timer spans the rest of the chain up to the returned response, not the reading of
        // the body further down.
        Response originalResponse = chain.proceed(request);
        List<String> segmentList = request.url().encodedPathSegments();
        long chainMs = TimeUnit.NANOSECONDS.toMillis(System.nanoTime() - startNs);
        boolean isSuccessful = originalResponse.isSuccessful();

        String header = originalResponse.headers().toString();
        int code = originalResponse.code();
        ResponseBody responseBody = originalResponse.body();
        MediaType mediaType = responseBody.contentType();
        String type = null;
        if (mediaType != null) {
            type = mediaType.subtype();
        }
        if (type != null && (type.contains("json") || type.contains("xml")
                || type.contains("plain") || type.contains("html"))) {
            // string() consumes the body, so the response must be rebuilt. The log shows the text
            // returned by formatBody; downstream sees the original text.
            String resp = responseBody.string();
            // Printing happens before the body is replaced, and the new body is created with the
            // same media type that was read from the original.
            print(builder, chainMs, isSuccessful, code, header, LogPrinter.formatBody(resp), segmentList);
            ResponseBody body = ResponseBody.create(mediaType, resp);
            return originalResponse.newBuilder().body(body).build();
        } else {
            // Non-text bodies are not read here, so the original stream is handed back untouched.
            printFile(builder, chainMs, isSuccessful, code, header, segmentList);
        }
        return originalResponse;
    }

    /**
     * Both response printers are synchronized on this interceptor, so concurrent calls through one
     * instance print responses one at a time; request printing is not covered by this lock.
     */
    private synchronized void print(Builder builder, long chainMs, boolean isSuccessful,
                                    int code, String header, String body, List<String> segmentList) {
        LogPrinter.printTextResponse(builder, chainMs, isSuccessful, code, header, body, segmentList);
    }

    private synchronized void printFile(Builder builder, long tookMs, boolean isSuccessful,
                                        int code, String header, List<String> segmentList) {
        LogPrinter.printFileResponse(builder, tookMs, isSuccessful, code, header, segmentList);
    }

    public static class Builder {
        /**
         * Static, so tag() on any Builder changes the fallback tag for every Builder and
         * interceptor in the process.
         */
        private static String defaultTag = "LoggingI";

        private boolean loggable;
        private String requestTag;
        private String responseTag;
        private Logger logger;
        private int logSize;
        private Level level;
        private Headers.Builder headersBuilder;

        /**
         * loggable is left false, so nothing is printed until loggable(true) is called; level
         * starts at BASIC and logSize at 4.
         */
        public Builder() {
            logSize = 4;
            level = Level.BASIC;
            headersBuilder = new Headers.Builder();
        }

        /**
         * 添加Headers
         */
        public Builder addHeader(String key, String value) {
            // set replaces an earlier value for the same name, so addHeader("k","1") followed by
            // addHeader("k","2") keeps only 2.
            headersBuilder.set(key, value);
            return this;
        }

        /**
         * 获取所有要添加的Headers
         */
        Headers getHeaders() {
            // Builds a new Headers object on each call; intercept calls this twice per request
            // when any headers are configured and once when there are none.
            return headersBuilder.build();
        }

        /**
         * 构造Builder成LoggingInterceptor对象
         */
        public LoggingInterceptor build() {
            return new LoggingInterceptor(this);
        }

        /**
         * 获取日志打印等级
         */
        Level getLevel() {
            return level;
        }

        /**
         * 获取日志打印工具
         */
        Logger getLogger() {
            return logger;
        }

        /**
         * 获取日志打印Tag
         *
         * @param isRequest 是否是请求Tag，即Request请求的Tag
         */
        String getTag(boolean isRequest) {
            if (isRequest) {
                // A null or empty tag falls back to the shared defaultTag.
                return TextUtils.isEmpty(requestTag) ? defaultTag : requestTag;
            } else {
                return TextUtils.isEmpty(responseTag) ? defaultTag : responseTag;
            }
        }

        /**
         * 获取显示日志最大次数
         */
        int getLogSize() {
            return logSize;
        }

        /**
         * 控制日志最大显示次数，默认4次
         */
        public Builder log(int maxSize) {
            logSize = maxSize;
            return this;
        }

        /**
         * 是否开启日志打印
         */
        public Builder loggable(boolean loggable) {
            this.loggable = loggable;
            return this;
        }

        /**
         * 设置日志打印工具
         */
        public Builder logger(Logger logger) {
            this.logger = logger;
            return this;
        }

        /**
         * 设置请求日志Tag
         */
        public Builder request(String tag) {
            this.requestTag = tag;
            return this;
        }

        /**
         * 设置响应日志Tag
         */
        public Builder response(String tag) {
            this.responseTag = tag;
            return this;
        }

        /**
         * 设置日志打印等级
         */
        public Builder setLevel(Level level) {
            this.level = level;
            return this;
        }

        /**
         * 设置默认日志Tag
         */
        public Builder tag(String tag) {
            Builder.defaultTag = tag;
            return this;
        }
    }
}
