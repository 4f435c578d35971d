/* Stand-in for the ad service's client plumbing, which is not rebuilt here: an ad request's settings, empty until set. */
package ads.client;

import android.os.Bundle;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class AdRequestBuilder {
    String adUnitId;
    final List<String> testDevices = new ArrayList<>();
    final Set<String> keywords = new HashSet<>();
    final Bundle extras = new Bundle();
    final Map<String, String> customTargeting = new HashMap<>();
    String packageName;
    String mediationAdapterClass;
    int maxAdCount;
    final Set<String> testDeviceHashes = new HashSet<>();
    final Bundle mediationExtras = new Bundle();
    final Set<String> contentUrls = new HashSet<>();
    boolean designedForFamilies;
    String requestId;
    int sdkVersion;

    public static String getAdUnitId(AdRequestBuilder b) {
        return b.adUnitId;
    }

    public static List<String> getTestDevices(AdRequestBuilder b) {
        return b.testDevices;
    }

    public static Set<String> getKeywords(AdRequestBuilder b) {
        return b.keywords;
    }

    public static Bundle getExtras(AdRequestBuilder b) {
        return b.extras;
    }

    public static Map<String, String> getCustomTargeting(AdRequestBuilder b) {
        return b.customTargeting;
    }

    public static String getPackageName(AdRequestBuilder b) {
        return b.packageName;
    }

    public static String getMediationAdapterClass(AdRequestBuilder b) {
        return b.mediationAdapterClass;
    }

    public static int getMaxAdCount(AdRequestBuilder b) {
        return b.maxAdCount;
    }

    public static Set<String> getTestDeviceHashes(AdRequestBuilder b) {
        return b.testDeviceHashes;
    }

    public static Bundle getMediationExtras(AdRequestBuilder b) {
        return b.mediationExtras;
    }

    public static Set<String> getContentUrls(AdRequestBuilder b) {
        return b.contentUrls;
    }

    public static boolean isDesignedForFamilies(AdRequestBuilder b) {
        return b.designedForFamilies;
    }

    public static String getRequestId(AdRequestBuilder b) {
        return b.requestId;
    }

    public static int getSdkVersion(AdRequestBuilder b) {
        return b.sdkVersion;
    }
}
