/*
 * Gives AdCreatorFactory two ways to get a banner ad manager. createRemote goes through the
 * factory's remote creator with type code 1, while create calls newBannerAdManager on a given
 * IRemoteAdCreator. prepare validates the "banner" type against the context.
 */
package ads.client;

import android.content.Context;

import b6.IAdEventListener;
import com.google.android.gms.dynamic.ObjectWrapper;

public final class BannerAdCreator extends AdCreator {
    public final Context context;
    public final AdSizeParcel adSize;
    public final String adUnitId;
    public final IAdEventListener adListener;
    public final AdCreatorFactory factory;

    public BannerAdCreator(AdCreatorFactory factory, Context context, AdSizeParcel adSizeParcel, String adUnitId, IAdEventListener adListener) {
        this.context = context;
        this.adSize = adSizeParcel;
        this.adUnitId = adUnitId;
        this.adListener = adListener;
        this.factory = factory;
    }

    @Override
    public final Object createRemote() {
        return AdCreatorFactory.getRemoteCreator(factory).create(context, adSize, adUnitId, adListener, 1);
    }

    @Override
    public final Object create(IRemoteAdCreator remoteCreator) {
        // The context crosses the binder wrapped in an ObjectWrapper, and the fixed 243220000 is
        // passed as the last argument.
        return remoteCreator.newBannerAdManager(ObjectWrapper.wrap(context), adSize, adUnitId, adListener, 243220000);
    }

    @Override
    public final Object prepare() {
        final String tag = "banner";
        AdCreatorFactory.validateAdType(context, tag);
        // Returns a new AdCreatorResult after validation succeeds.
        return new AdCreatorResult();
    }
}
