/*
 * Interstitial version of the banner creator. createRemote asks the factory's remote creator for
 * type code 2, create calls newInterstitialAdManager with the context wrapped for the binder, and
 * prepare validates the "interstitial" type. All inputs are fixed at construction and used by all
 * three paths.
 */
package ads.client;

import android.content.Context;

import b6.IAdEventListener;
import com.google.android.gms.dynamic.ObjectWrapper;

public final class InterstitialAdCreator extends AdCreator {
    public final Context context;
    public final AdSizeParcel adSize;
    public final String adUnitId;
    public final IAdEventListener adListener;
    public final AdCreatorFactory factory;

    public InterstitialAdCreator(AdCreatorFactory factory, Context context, AdSizeParcel adSizeParcel, String adUnitId, IAdEventListener adListener) {
        this.context = context;
        this.adSize = adSizeParcel;
        this.adUnitId = adUnitId;
        this.adListener = adListener;
        this.factory = factory;
    }

    @Override
    public final Object createRemote() {
        return AdCreatorFactory.getRemoteCreator(factory).create(context, adSize, adUnitId, adListener, 2);
    }

    @Override
    public final Object create(IRemoteAdCreator remoteCreator) {
        // Passes the fixed 243220000 as the last argument, as the banner and search creators do.
        return remoteCreator.newInterstitialAdManager(ObjectWrapper.wrap(context), adSize, adUnitId, adListener, 243220000);
    }

    @Override
    public final Object prepare() {
        final String tag = "interstitial";
        AdCreatorFactory.validateAdType(context, tag);
        return new AdCreatorResult();
    }
}
