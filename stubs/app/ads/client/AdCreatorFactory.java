/* Stand-in for the ad service's client plumbing, which is not rebuilt here: with no ad service there is no remote ad manager, so create gives null. */
package ads.client;

import android.content.Context;

import b6.IAdEventListener;

public final class AdCreatorFactory {
    public static AdCreatorFactory getRemoteCreator(AdCreatorFactory factory) {
        return factory;
    }

    public static void validateAdType(Context context, String adType) {
    }

    public Object create(Context context, AdSizeParcel adSize, String adUnitId, IAdEventListener listener, int adType) {
        return null;
    }
}
