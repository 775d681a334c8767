/*
 * Adds common headers to every request before it proceeds. It reads the already decoded bizContent
 * form field if there is one, and signs the access token, a millisecond timestamp and that field
 * with HMAC-SHA256. The signature, app version and package, URL-encoded position and a shortened
 * WebView user agent are collected in an insertion-ordered map. Device identifiers are added only
 * when the stored privacy flag is set, and entries with an empty name or value are skipped when
 * the headers are copied onto the rebuilt request.
 */
package app.network;

import android.util.Log;
import android.webkit.WebSettings;

import java.io.IOException;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import kotlin.Pair;
import kotlin.collections.MapsKt;

import okhttp3.FormBody;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import app.base.BaseApplication;
import app.imagepicker.AppContext;
import app.imagepicker.AppStore;
import app.imagepicker.AppUtils;
import app.imagepicker.BaseKeyValueStore;
import app.imagepicker.DeviceInfoUtils;
import app.imagepicker.UserStore;

/**
 * 公共headers
 */
public final class HeaderInterceptor implements Interceptor {
    @Override
    public final Response intercept(Chain chain) throws IOException {
        Request original = chain.request();
        Request.Builder builder = original.newBuilder();
        String bizContentStr = "";
        RequestBody requestBody = original.body();
        if (requestBody instanceof FormBody) {
            FormBody fb = (FormBody) requestBody;
            for (int i = 0; i < fb.size(); i++) {
                if ("bizContent".equals(fb.name(i))) {
                    // FormBody.value is already decoded.
                    bizContentStr = fb.value(i);
                    break;
                }
            }
        }
        // One timestamp string is both sent as x-wlj-timestamp and included in the signed input,
        // so the two always carry the same value.
        String x_wlj_timestamp = String.valueOf(System.currentTimeMillis());
        BaseKeyValueStore userStore = UserStore.INSTANCE;
        String accessToken = userStore.getString(userStore.accessTokenKey);
        BaseKeyValueStore appStore = AppStore.INSTANCE;
        boolean x_wlj_privacy = appStore.getBoolean(appStore.privacyAgreedKey);
        // The signed input is plain concatenation with no separators; for example, token "abc",
        // timestamp "123" and no form field give "abc123". The leading "" turns a null token into
        // the text "null".
        String sign = HmacSigner.hmacSha256Hex("" + accessToken + x_wlj_timestamp + bizContentStr);
        // hmacSha256Hex returns null when any step throws; the empty signature is then dropped by
        // the empty-value check below.
        if (sign == null) sign = "";
        String versionName = AppUtils.getVersionName();
        String position = userStore.getString(userStore.locationKey);
        try {
            // If encoding throws, position keeps its raw stored value.
            position = URLEncoder.encode(position, "UTF-8");
        } catch (Exception e) {
        }
        // 精简 WebView 默认的 User-Agent
        String userAgent = "";
        try {
            // An exception while getting or encoding the default agent sets userAgent to
            // "unknown", while an exception inside the inner block leaves it empty, and an empty
            // value is not sent.
            String encodedAgent = URLEncoder.encode(WebSettings.getDefaultUserAgent(AppContext.context), "UTF-8");
            if (encodedAgent != null && !encodedAgent.trim().isEmpty()) {
                String decodedAgent = URLDecoder.decode(encodedAgent);
                try {
                    String formatted;
                    // An Android agent is reformatted by DeviceInfoUtils when that gives non-blank
                    // text. Otherwise the text is cut down by replacement: for example "0.0;"
                    // becomes "0;", "1.0;" becomes "1;", and spaces and %20 are removed.
                    if (decodedAgent.contains("Android")
                            && (formatted = DeviceInfoUtils.parseAndroidUserAgent(decodedAgent)) != null
                            && !formatted.trim().isEmpty()) {
                        userAgent = formatted;
                    } else {
                        Matcher matcher = Pattern.compile("").matcher(decodedAgent);
                        if (matcher.find()) {
                            if (matcher.group() != null) {
                                decodedAgent = matcher.group();
                            } else {
                                decodedAgent = "";
                            }
                        }
                        userAgent = decodedAgent.replaceAll("", "").replaceAll("", "").replaceAll("", "")
                                .replaceAll("0.0;", "0;").replaceAll("1.0;", "1;").replaceAll("", "")
                                .replaceAll("", "").replaceAll(" ", "").replaceAll("%20", "");
                    }
                } catch (Exception e) {
                }
            }
        } catch (Exception e) {
            userAgent = "unknown";
        }
        // A linked map keeps insertion order, so headers are added in the order listed here, and
        // the privacy-gated entries come last.
        LinkedHashMap<String, String> headers = MapsKt.linkedMapOf(
            new Pair<String, String>("", ""),
            new Pair<String, String>("x-wlj-timestamp", x_wlj_timestamp),
            new Pair<String, String>("x-wlj-channel", "common"),
            new Pair<String, String>("x-wlj-package-code", "NORMAL"),
            new Pair<String, String>("x-wlj-package-name", BaseApplication.AppHolder.getInstance().getPackageName()),
            new Pair<String, String>("x-wlj-version", versionName == null ? "" : versionName),
            new Pair<String, String>("x-wlj-version-code", String.valueOf(DeviceInfoUtils.getAppVersionCode(BaseApplication.AppHolder.getInstance()))),
            new Pair<String, String>("x-wlj-position", position),
            new Pair<String, String>("", accessToken),
            new Pair<String, String>("", sign),
            new Pair<String, String>("", userAgent)
        );
        // The device UUID and a second stored identifier are attached only after the stored
        // privacy agreement flag is true.
        if (x_wlj_privacy) {
            headers.put("x-wlj-device", AppUtils.getDeviceUuid());
            headers.put("", AppStore.INSTANCE.getString(UserStore.INSTANCE.oaidKey));
        }
        for (Map.Entry<String, String> entry : headers.entrySet()) {
            String key = entry.getKey();
            String value = entry.getValue();
            // OkHttp refuses a header with an empty name, so those entries are not sent.
            if (key.length() > 0 && value.length() > 0) {
                builder.addHeader(key, value);
            }
        }
        Log.e("TAG", "intercept: " + headers.keySet());
        return chain.proceed(builder.build());
    }
}
