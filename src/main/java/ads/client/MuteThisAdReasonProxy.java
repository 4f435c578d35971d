/*
 * Binder proxy that fetches the description string of an ad mute reason with transaction 1,
 * sending no arguments.
 */
package ads.client;

import android.os.IBinder;
import android.os.Parcel;

import b6.BinderProxy;

public final class MuteThisAdReasonProxy extends BinderProxy implements IMuteThisAdReason {
    public MuteThisAdReasonProxy(IBinder binder) {
        super(binder, "com.google.android.gms.ads.internal.client.IMuteThisAdReason");
    }

    @Override
    public final String getReasonDescription() {
        Parcel _data = obtainParcel();
        Parcel _reply = transactAndRead(1, _data);
        // The string is read before the reply parcel is recycled.
        String _result = _reply.readString();
        _reply.recycle();
        return _result;
    }
}
