/*
 * Contract for configuring an ad loader across a binder. AdLoaderBuilderStub maps incoming
 * transaction codes onto these methods, so each method's arguments arrive in the order the stub
 * reads them.
 */
package ads.client;

import android.os.IInterface;

import b6.AdOptions;
import b6.AdRequestOptions;
import b6.ICustomClickListener;
import b6.ICustomTemplateListener;
import b6.IAdSizeSettings;
import b6.IContentAdListener;
import b6.INativeAdListener;
import b6.IUnifiedNativeListener;
import b6.NativeAdOptions;
import c5.AppEventParcel;
import c5.TargetingParcel;

/**
 * Interface IAdLoaderBuilder.
 */
public interface IAdLoaderBuilder extends IInterface {

    /**
     * Reached through transaction 5, which reads the id, click listener and template listener in
     * that order.
     */
    void addCustomFormat(String customFormatId, ICustomClickListener clickListener, ICustomTemplateListener templateListener);

    /**
     * Reached through transaction 1; the stub writes the returned loader into the reply.
     */
    AdLoader getAdLoader();

    /**
     * Reached through transaction 2. adListener is null when the caller sent a null binder.
     */
    void setAdListener(IAdListener adListener);

    void setAdOptions(AdOptions options);

    void setAdSize(IAdSizeSettings adSize, AdSizeParcel sizeParcel);

    void setAppEventListener(AppEventParcel eventParcel);

    void setContentAdListener(IContentAdListener listener);

    /**
     * Reached through transaction 7, and the provider may be null.
     */
    void setCorrelationIdProvider(CorrelationIdProvider provider);

    void setNativeAdListener(INativeAdListener adListener);

    void setNativeAdOptions(NativeAdOptions options);

    void setRequestOptions(AdRequestOptions requestOptions);

    void setTargeting(TargetingParcel targetingParcel);

    void setUnifiedNativeListener(IUnifiedNativeListener listener);

}
