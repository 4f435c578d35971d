/*
 * Search ad version of the creator pattern. Unlike the banner and interstitial creators it takes
 * no event listener, so createRemote passes null with type code 3. newSearchAdManager receives
 * only the context, size, ad unit id and the fixed version constant, and prepare validates the
 * "search" type.
 */
package ads.client;

import android.content.Context;

import com.google.android.gms.dynamic.ObjectWrapper;

public final class SearchAdCreator extends AdCreator {
    public final Context context;
    public final AdSizeParcel adSize;
    public final String adUnitId;
    public final AdCreatorFactory factory;

    public SearchAdCreator(AdCreatorFactory factory, Context context, AdSizeParcel adSizeParcel, String adUnitId) {
        this.context = context;
        this.adSize = adSizeParcel;
        this.adUnitId = adUnitId;
        this.factory = factory;
    }

    @Override
    public final Object createRemote() {
        return AdCreatorFactory.getRemoteCreator(factory).create(context, adSize, adUnitId, null, 3);
    }

    @Override
    public final Object create(IRemoteAdCreator remoteCreator) {
        return remoteCreator.newSearchAdManager(ObjectWrapper.wrap(context), adSize, adUnitId, 243220000);
    }

    @Override
    public final Object prepare() {
        final String tag = "search";
        AdCreatorFactory.validateAdType(context, tag);
        return new AdCreatorResult();
    }
}
