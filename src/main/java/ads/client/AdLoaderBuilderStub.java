/*
 * Server-side binder stub for the ad loader builder. dispatchTransaction turns each incoming
 * transaction code into a call on the abstract IAdLoaderBuilder methods that a subclass
 * implements. Each handled case reads its arguments in a fixed order, runs enforceNoDataAvail,
 * calls the setter and writes an empty success reply. Code 1 instead writes the AdLoader into the
 * reply, and codes with no case return false.
 */
package ads.client;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;

import b6.BinderStub;
import b6.IAdSizeSettings;
import b6.IAdSizeSettingsStub;
import b6.IContentAdListener;
import b6.IContentAdListenerStub;
import b6.ICustomClickListener;
import b6.ICustomClickListenerStub;
import b6.ICustomTemplateListener;
import b6.ICustomTemplateListenerStub;
import b6.INativeAdListener;
import b6.INativeAdListenerStub;
import b6.INativeAdOptionsStub;
import b6.IUnifiedNativeListener;
import b6.IUnifiedNativeListenerStub;
import b6.AdOptions;
import b6.AdRequestOptions;
import b6.NativeAdOptions;
import b6.ParcelHelper;
import c5.AppEventParcel;
import c5.TargetingParcel;

public abstract class AdLoaderBuilderStub extends BinderStub implements IAdLoaderBuilder {

    public AdLoaderBuilderStub() {
        super("com.google.android.gms.ads.internal.client.IAdLoaderBuilder");
    }

    /**
     * Returns true once a code is handled. For example, code 9 reads a TargetingParcel, passes it
     * to setTargeting and writes no exception.
     */
    @Override
    public final boolean dispatchTransaction(int code, Parcel data, Parcel reply, int flags) {
        // Both locals start as null, so a null binder in case 2 or 7 reaches the setter as null
        // instead of being wrapped.
        CorrelationIdProvider correlationIdProvider = null;
        IAdListener adListener = null;
        switch (code) {
            case 1:
                // The loader is fetched before writeNoException, so the reply holds the success
                // header first and then the object.
                AdLoader adLoaderRemote = getAdLoader();
                reply.writeNoException();
                ParcelHelper.writeObject(reply, adLoaderRemote);
                return true;
            case 2:
                IBinder adListenerBinder = data.readStrongBinder();
                if (adListenerBinder != null) {
                    // When the binder belongs to this process, the local IAdListener is used
                    // directly; otherwise calls go through a new AdListenerProxy around the
                    // binder.
                    IInterface localListener = adListenerBinder.queryLocalInterface("com.google.android.gms.ads.internal.client.IAdListener");
                    adListener = localListener instanceof IAdListener ? (IAdListener) localListener : new AdListenerProxy(adListenerBinder);
                }
                // Runs after every argument is read and before the setter is called; the same
                // order is kept in every case.
                ParcelHelper.enforceNoDataAvail(data);
                setAdListener(adListener);
                reply.writeNoException();
                return true;
            case 3:
                INativeAdListener nativeAdListener = INativeAdListenerStub.asInterface(data.readStrongBinder());
                ParcelHelper.enforceNoDataAvail(data);
                setNativeAdListener(nativeAdListener);
                reply.writeNoException();
                return true;
            case 4:
                IContentAdListener contentAdListener = IContentAdListenerStub.asInterface(data.readStrongBinder());
                ParcelHelper.enforceNoDataAvail(data);
                setContentAdListener(contentAdListener);
                reply.writeNoException();
                return true;
            case 5:
                // Arguments arrive as id, click listener, then template listener, and the sender
                // must write them in that order.
                String customFormatId = data.readString();
                ICustomClickListener clickListener = ICustomClickListenerStub.asInterface(data.readStrongBinder());
                ICustomTemplateListener templateListener = ICustomTemplateListenerStub.asInterface(data.readStrongBinder());
                ParcelHelper.enforceNoDataAvail(data);
                addCustomFormat(customFormatId, clickListener, templateListener);
                reply.writeNoException();
                return true;
            case 6:
                AdRequestOptions requestOptions = (AdRequestOptions) ParcelHelper.readParcelable(data, AdRequestOptions.CREATOR);
                ParcelHelper.enforceNoDataAvail(data);
                setRequestOptions(requestOptions);
                reply.writeNoException();
                return true;
            case 7:
                IBinder correlationBinder = data.readStrongBinder();
                if (correlationBinder != null) {
                    IInterface localProvider = correlationBinder.queryLocalInterface("com.google.android.gms.ads.internal.client.ICorrelationIdProvider");
                    // Makes the same local-or-proxy choice as case 2, with CorrelationIdProvider
                    // serving as both the local type and the proxy type.
                    correlationIdProvider = localProvider instanceof CorrelationIdProvider ? (CorrelationIdProvider) localProvider : new CorrelationIdProvider(correlationBinder);
                }
                ParcelHelper.enforceNoDataAvail(data);
                setCorrelationIdProvider(correlationIdProvider);
                reply.writeNoException();
                return true;
            case 8:
                IAdSizeSettings adSizeSettings = IAdSizeSettingsStub.asInterface(data.readStrongBinder());
                // The size settings binder is read before the size parcel, so swapping the reads
                // would misread the data.
                AdSizeParcel adSizeParcel = (AdSizeParcel) ParcelHelper.readParcelable(data, AdSizeParcel.CREATOR);
                ParcelHelper.enforceNoDataAvail(data);
                setAdSize(adSizeSettings, adSizeParcel);
                reply.writeNoException();
                return true;
            case 9:
                TargetingParcel targetingParcel = (TargetingParcel) ParcelHelper.readParcelable(data, TargetingParcel.CREATOR);
                ParcelHelper.enforceNoDataAvail(data);
                setTargeting(targetingParcel);
                reply.writeNoException();
                return true;
            case 10:
                IUnifiedNativeListener unifiedNativeListener = IUnifiedNativeListenerStub.asInterface(data.readStrongBinder());
                ParcelHelper.enforceNoDataAvail(data);
                setUnifiedNativeListener(unifiedNativeListener);
                reply.writeNoException();
                return true;
            case 13:
                AdOptions adOptions = (AdOptions) ParcelHelper.readParcelable(data, AdOptions.CREATOR);
                ParcelHelper.enforceNoDataAvail(data);
                setAdOptions(adOptions);
                reply.writeNoException();
                return true;
            case 14:
                // Native ad options arrive as a binder converted by
                // INativeAdOptionsStub.asInterface, unlike the parcelable options in cases 6 and
                // 13.
                NativeAdOptions nativeAdOptions = INativeAdOptionsStub.asInterface(data.readStrongBinder());
                ParcelHelper.enforceNoDataAvail(data);
                setNativeAdOptions(nativeAdOptions);
                reply.writeNoException();
                return true;
            case 15:
                AppEventParcel appEventParcel = (AppEventParcel) ParcelHelper.readParcelable(data, AppEventParcel.CREATOR);
                ParcelHelper.enforceNoDataAvail(data);
                setAppEventListener(appEventParcel);
                reply.writeNoException();
                return true;
            // Returning false reports the code as not handled; this covers every code outside the
            // listed cases, including 11 and 12.
            default:
                return false;
        }
    }
}
