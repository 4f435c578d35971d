/*
 * Client-side binder proxy for the ad loader builder creator. It sends one call with transaction
 * code 1 and returns the raw binder of the builder that the remote side creates.
 */
package ads.client;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;

import b6.BinderProxy;
import b6.IAdEventListener;
import b6.ParcelHelper;
import com.google.android.gms.dynamic.IObjectWrapper;

public final class AdLoaderBuilderCreatorProxy extends BinderProxy implements IInterface {

    public AdLoaderBuilderCreatorProxy(IBinder binder) {
        super(binder, "com.google.android.gms.ads.internal.client.IAdLoaderBuilderCreator");
    }

    public final IBinder createAdLoaderBuilder(IObjectWrapper context, String adUnitId, IAdEventListener iAdEventListener, int clientJarVersion) {
        IBinder _result;
        Parcel _data = obtainParcel();

        // The remote side reads these fields in this order: wrapped context, ad unit id, event
        // listener, then an int.
        ParcelHelper.writeObject(_data, context);
        _data.writeString(adUnitId);
        ParcelHelper.writeObject(_data, iAdEventListener);
        // The fixed value 243220000 is sent in place of the clientJarVersion argument.
        _data.writeInt(243220000);

        Parcel reply = transactAndRead(1, _data);
        // The binder is read from the reply before the reply is recycled.
        _result = reply.readStrongBinder();

        reply.recycle();
        return _result;
    }
}
