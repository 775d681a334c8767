/*
 * Two device helpers. One reads the app's version code from the package manager. The other reduces
 * a WebView user-agent string to an Android version joined with a build name. Both return a
 * sentinel instead of throwing on their expected failure paths: -1 for the version code and an
 * empty string for the user agent.
 */
package app.imagepicker;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import app.base.BaseApplication;

public final class DeviceInfoUtils {
    public static int getAppVersionCode(BaseApplication context) {
        String packageName = AppContext.context.getPackageName();
        // -1 signals that no version code could be read.
        if (TextUtils.isEmpty(packageName)) {
            return -1;
        }
        try {
            PackageInfo packageInfo = context.getPackageManager().getPackageInfo(packageName, 0);
            if (packageInfo != null) {
                return packageInfo.versionCode;
            }
            return -1;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            return -1;
        }
    }

    public static String parseAndroidUserAgent(String userAgent) {
        String emptyResult = "";
        // Strips the " U;" marker, the "; wv" marker and a locale token such as " en-us;", so that
        // the version and the device fields sit next to each other.
        String strTrim = userAgent.replaceAll(" U;", "").replaceAll("; wv", "").replaceAll("\\s\\w\\w-\\w\\w;", "");
        // The lazy match stops at the first slash. For example, "Mozilla/5.0 (Linux; Android 10;
        // SM-G960F Build/QP1A; wv) ..." yields "Android 10; SM-G960F Build/".
        Matcher matcher = Pattern.compile("Android\\s\\d.*?/").matcher(strTrim);
        if (!matcher.find()) {
            return "";
        }
        String[] parts = matcher.group().split(";");
        if (parts.length < 1) {
            return "";
        }
        String androidVersion = "";
        String buildName = "";
        // From that example, the part "Android 10" gives the version and the part "SM-G960F
        // Build/" gives the first word "SM-G960F".
        for (String part : parts) {
            if (part.contains("Android")) {
                Matcher versionMatcher = Pattern.compile("Android\\s\\d+").matcher(part);
                if (versionMatcher.find()) {
                    androidVersion = versionMatcher.group();
                }
            } else if (part.contains("/")) {
                buildName = part.trim().split(" ")[0];
            }
        }
        // Both pieces are required. The example joins them and removes spaces, giving
        // "Android10SM-G960F".
        return !androidVersion.trim().isEmpty() && !buildName.trim().isEmpty() ? androidVersion.concat(buildName).replaceAll(" ", "") : emptyResult;
    }
}
