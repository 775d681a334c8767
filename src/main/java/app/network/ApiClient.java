/*
 * Builds one shared Retrofit ApiService when the class loads. It is backed by an OkHttp client
 * with 30-second connect and read timeouts and three interceptors added in order: logging, common
 * headers, and a body fallback for the camera info path. The base URL is the current environment's
 * entry, falling back to the PROD entry. Responses are parsed by a Gson whose adapter factory
 * replaces JSON nulls with defaults, and the nested loggers print long messages in pieces of at
 * most 3000 characters.
 */
package app.network;

import android.util.Log;

import com.belnevel.common.network.ApiService;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.io.IOException;
import java.net.URLDecoder;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

import app.base.Environments;
import app.base.Environments.Environment;

import kotlin.text.StringsKt;

/**
 * HTTP 请求客户端。封装了 Retrofit 与 OkHttpClient（含拦截器），
 * 提供基础的 HTTP 接口服务（ApiService）访问。
 * @property apiService Retrofit 创建的 ApiService
 * 日志拦截器 + 头部拦截器 + 相机信息拦截器
 * 头部拦截器：添加公共头部
 * 相机信息拦截器：/user/camera/info的空body返回兜底
 * 根据当前环境选择baseUrl
 * 生成 Gson（用于数据转换）
 * 通过 Retrofit 创建出 ApiService 代理对象
 */
public final class ApiClient {
    public static volatile ApiClient instance = new ApiClient();
    public final ApiService apiService;

    public static final ChunkedLogger logger = new ChunkedLogger();

    /**
     * 分段打印
     */
    public static final class ChunkedLogger {
        private static final int MAX_LOG_LENGTH = 3000;
        public static void logChunked(String str, String prefix) {
            String msg = prefix + str;
            if (msg.length() <= MAX_LOG_LENGTH) {
                Log.d("HttpLog", msg);
            } else {
                // This is a ceiling division. A 7000-character message gives (7000+2999)/3000 = 3
                // parts, printed as [1/3], [2/3] and [3/3], and the last part holds 1000
                // characters.
                int total = (msg.length() + MAX_LOG_LENGTH - 1) / MAX_LOG_LENGTH;
                int i = 0;
                // i is the start offset of the next piece and is moved to end on each pass, so the
                // loop stops once the whole message has been printed.
                for (int currentPart = 1; i < msg.length(); currentPart++) {
                    int end = Math.min(i + MAX_LOG_LENGTH, msg.length());
                    String part = msg.substring(i, end);
                    Log.d("HttpLog", "[" + currentPart + "/" + total + "] " + part);
                    i = end;
                }
            }
        }
    }

    public ApiClient() {
        LoggingInterceptor logging = new LoggingInterceptor();
        logging.setLevel(4);
        OkHttpClient client = new OkHttpClient.Builder()
            .connectTimeout(30L, TimeUnit.SECONDS)
            .addInterceptor(logging)
            .addInterceptor(new HeaderInterceptor())
            .addInterceptor(new CameraInfoInterceptor())
            .readTimeout(30L, TimeUnit.SECONDS)
            .build();
        Map<Environment, String> envUrls = Environments.urls;
        String baseUrl = envUrls.get(Environments.current);
        // If the current environment has no URL, the PROD URL is used; requireNonNull makes
        // construction fail at once if that entry is missing too.
        if (baseUrl == null) {
            baseUrl = envUrls.get(Environment.PROD);
            Objects.requireNonNull(baseUrl);
        }
        Gson gson = new GsonBuilder()
            .registerTypeAdapterFactory(new NullSafeAdapterFactory())
            .create();
        Object obj = new Retrofit.Builder()
            .baseUrl(baseUrl)
            .client(client)
            .addConverterFactory(GsonConverterFactory.create(gson))
            .build()
            .create(ApiService.class);
        apiService = (ApiService) obj;
    }

    /**
     * 相机信息拦截器
     */
    public static final class CameraInfoInterceptor implements Interceptor {
        @Override
        public final Response intercept(Chain chain) throws IOException {
            Request request = chain.request();
            // The request is always sent first, and only responses whose path ends in
            // /user/camera/info are rebuilt; all others are returned as they are.
            Response response = chain.proceed(request);
            if (StringsKt.endsWith(request.url().encodedPath(), "/user/camera/info", false)) {
                ResponseBody body = response.body();
                String bodyString = "";
                if (body != null) {
                    // string() consumes the body stream, so both branches below rebuild the
                    // response with a fresh body made from bodyString instead of returning the
                    // drained original.
                    bodyString = body.string();
                } else {
                    bodyString = null;
                }
                if (bodyString == null) {
                    bodyString = "";
                }
                // A body that is empty or whitespace only is replaced by "{}", so the Gson
                // converter gets an empty object instead of reaching end of input.
                if (StringsKt.isBlank(bodyString)) {
                    Log.w("HttpLog", "user/camera/info returned empty body, fallback to {}");
                    Response.Builder builder = response.newBuilder()
                        .protocol(response.protocol() != null ? response.protocol() : Protocol.HTTP_1_1);
                    ResponseBody.Companion companion = ResponseBody.Companion;
                    ResponseBody body2 = response.body();
                    MediaType contentType;
                    if (body2 != null) {
                        contentType = body2.contentType();
                    } else {
                        contentType = null;
                    }
                    return builder.body(companion.create("{}", contentType)).build();
                }
                Response.Builder builder2 = response.newBuilder();
                ResponseBody.Companion companion2 = ResponseBody.Companion;
                ResponseBody body3 = response.body();
                MediaType contentType2;
                if (body3 != null) {
                    contentType2 = body3.contentType();
                } else {
                    contentType2 = null;
                }
                return builder2.body(companion2.create(bodyString, contentType2)).build();
            }
            return response;
        }
    }

    /**
     * bizContent 的 URL 编码内容，交给日志进行分段打印。
     */
    public static final class BizContentLogger implements LoggingInterceptor.Logger {
        public static final BizContentLogger INSTANCE = new BizContentLogger();

        @Override
        public final void log(String message) {
            String msg = "";
            // A message containing bizContent= is logged twice: first in full, then only the value
            // that follows the field name, URL-decoded when decoding succeeds.
            if (StringsKt.contains(message, "bizContent=", false)) {
                int index = StringsKt.indexOf(message, "bizContent=", 0, false);
                String str = null;
                if (index >= 0) {
                    // 11 is the length of "bizContent=", so the substring begins just after the
                    // equals sign.
                    str = message.substring(index + 11);
                    int endIndex = StringsKt.indexOfAny(str, new char[]{}, 0, false);
                    if (endIndex >= 0) {
                        str = str.substring(0, endIndex);
                    }
                    try {
                        str = URLDecoder.decode(str, "UTF-8");
                    } catch (Exception e) {
                        // 解码失败时保留原始内容
                    }
                }
                ChunkedLogger.logChunked(message, "");
                if (str != null) {
                    msg = str;
                }
                ChunkedLogger.logChunked(msg, "");
            } else {
                ChunkedLogger.logChunked(message, "");
            }
        }
    }
}
