/* Stand-in for the ad service's client plumbing, which is not rebuilt here: the ad client's global settings. */
package ads.client;

import a5.TestDeviceSettings;

public final class MobileAds {
    private static final MobileAds INSTANCE = new MobileAds();
    private final TestDeviceSettings testDeviceSettings = new TestDeviceSettings();

    private MobileAds() {
    }

    public static MobileAds getInstance() {
        return INSTANCE;
    }

    public TestDeviceSettings getTestDeviceSettings() {
        return testDeviceSettings;
    }
}
