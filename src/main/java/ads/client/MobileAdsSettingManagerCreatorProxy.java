/*
 * Binder proxy that asks the remote mobile ads settings manager creator, through transaction 1, to
 * build a settings manager for a wrapped context, and returns the resulting binder.
 */
package ads.client;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;

import b6.BinderProxy;
import b6.ParcelHelper;
import com.google.android.gms.dynamic.IObjectWrapper;

public final class MobileAdsSettingManagerCreatorProxy extends BinderProxy implements IInterface {

    public MobileAdsSettingManagerCreatorProxy(IBinder binder) {
        super(binder, "com.google.android.gms.ads.internal.client.IMobileAdsSettingManagerCreator");
    }

    public final IBinder createMobileAdsSettingManager(IObjectWrapper context, int clientJarVersion) {
        IBinder _result;
        Parcel _data = obtainParcel();

        ParcelHelper.writeObject(_data, context);
        // The constant 243220000 is written, not the clientJarVersion parameter.
        _data.writeInt(243220000);

        Parcel reply = transactAndRead(1, _data);
        _result = reply.readStrongBinder();

        reply.recycle();
        // The reply is recycled before returning, and the binder already read from it is still
        // returned.
        return _result;
    }
}
