/* Stand-in for the ad service's client plumbing, which is not rebuilt here: the ad service's ad manager factory. */
package ads.client;

import b6.IAdEventListener;
import com.google.android.gms.dynamic.IObjectWrapper;

public interface IRemoteAdCreator {
    Object newBannerAdManager(IObjectWrapper context, AdSizeParcel adSize, String adUnitId, IAdEventListener listener, int clientVersion);

    Object newInterstitialAdManager(IObjectWrapper context, AdSizeParcel adSize, String adUnitId, IAdEventListener listener, int clientVersion);

    Object newSearchAdManager(IObjectWrapper context, AdSizeParcel adSize, String adUnitId, int clientVersion);
}
