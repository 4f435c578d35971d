/*
 * Holds a fixed snapshot of an ad request taken from an AdRequestBuilder and exposes it through
 * getters to the code that runs the request. The constructor reads each builder value once and
 * wraps the keyword, custom targeting, test device hash and content URL collections in
 * unmodifiable views. Only the timestamp can change afterwards, through setTimestamp. isTestDevice
 * checks the request's own hashes together with the global test device settings.
 */
package ads.client;

import android.content.Context;
import android.os.Bundle;

import a5.TestDeviceSettings;
import i5.DeviceUtils;
import o5.RequestInfo;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class AdRequestData {
    public final Set<String> contentUrls;

    public final Bundle mediationExtras;

    public final int maxAdCount;
    public final boolean designedForFamilies;
    public final String packageName;
    public final Set<String> keywords;
    public final Bundle extras;
    public final String adUnitId;
    public final int sdkVersion;
    public final Map customTargeting;

    /**
     * Device hashes that always receive test ads.
     */
    public final Set<String> testDeviceHashes;
    public final String requestId;
    public final List<String> testDevices;
    /**
     * Starts at 0 and stays there until setTimestamp is called. It is the only field that is not
     * final.
     */
    public long timestamp = 0;
    public final String mediationAdapterClass;

    public AdRequestData(AdRequestBuilder adRequestBuilder, RequestInfo requestInfo) {
        // Each value is read through a static accessor on AdRequestBuilder, so the builder is read
        // but never stored.
        this.adUnitId = AdRequestBuilder.getAdUnitId(adRequestBuilder);
        this.testDevices = AdRequestBuilder.getTestDevices(adRequestBuilder);
        // testDevices, extras and mediationExtras are kept as given, while the sets and the
        // targeting map are wrapped so that callers of this class cannot modify them.
        this.keywords = Collections.unmodifiableSet(AdRequestBuilder.getKeywords(adRequestBuilder));
        this.extras = AdRequestBuilder.getExtras(adRequestBuilder);
        this.customTargeting = Collections.unmodifiableMap(AdRequestBuilder.getCustomTargeting(adRequestBuilder));
        this.packageName = AdRequestBuilder.getPackageName(adRequestBuilder);
        this.mediationAdapterClass = AdRequestBuilder.getMediationAdapterClass(adRequestBuilder);
        this.maxAdCount = AdRequestBuilder.getMaxAdCount(adRequestBuilder);
        this.testDeviceHashes = Collections.unmodifiableSet(AdRequestBuilder.getTestDeviceHashes(adRequestBuilder));
        this.mediationExtras = AdRequestBuilder.getMediationExtras(adRequestBuilder);
        this.contentUrls = Collections.unmodifiableSet(AdRequestBuilder.getContentUrls(adRequestBuilder));
        this.designedForFamilies = AdRequestBuilder.isDesignedForFamilies(adRequestBuilder);
        this.requestId = AdRequestBuilder.getRequestId(adRequestBuilder);
        this.sdkVersion = AdRequestBuilder.getSdkVersion(adRequestBuilder);
    }

    public final int getMaxAdCount() {
        return maxAdCount;
    }

    /**
     * Returns true when the device hash appears in either the request's own hash set or the global
     * test settings. A hash registered only globally still gives true.
     */
    public final boolean isTestDevice(Context context) {
        TestDeviceSettings testDeviceSettings = MobileAds.getInstance().getTestDeviceSettings();
        // Runs after the global settings are fetched and before the device hash is computed.
        ClientRegistry.ensureInitialized();
        String deviceHash = DeviceUtils.getDeviceHash(context);
        return testDeviceHashes.contains(deviceHash) ||
                testDeviceSettings.getDeviceHashes().contains(deviceHash);
    }

    public final List<String> getTestDevices() {
        // Returns a new ArrayList copy, so callers can change the result without touching this
        // request's list.
        return new ArrayList(testDevices);
    }

    /**
     * @return the designedForFamilies
     */
    public final boolean isDesignedForFamilies() {
        return designedForFamilies;
    }

    /**
     * @return the requestId
     */
    public final String getRequestId() {
        return requestId;
    }

    public final Set getKeywords() {
        return this.keywords;
    }

    public final Set getContentUrls() {
        return contentUrls;
    }

    public final Bundle getNetworkExtras(Class networkExtrasClass) {
        // Network extras are keyed by the class's fully qualified name, and Bundle.getBundle
        // returns null when that key has no entry.
        return extras.getBundle(networkExtrasClass.getName());
    }

    public final Bundle getExtras() {
        return extras;
    }

    public final String getPackageName() {
        return packageName;
    }

    public final String getAdUnitId() {
        return adUnitId;
    }

    public final int getSdkVersion() {
        return sdkVersion;
    }

    public final RequestInfo getLocation() {
        // Always returns null; the request carries no location.
        return null;
    }

    public final String getMediationAdapterClass() {
        return mediationAdapterClass;
    }

    public final long getTimestamp() {
        return timestamp;
    }

    public final Bundle getMediationExtras() {
        return mediationExtras;
    }

    public final void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }
}
