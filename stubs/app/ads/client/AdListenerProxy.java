/* Stand-in for the ad service's client plumbing, which is not rebuilt here: an ad listener in another process. */
package ads.client;

import android.os.IBinder;

import b6.BinderProxy;

public final class AdListenerProxy extends BinderProxy implements IAdListener {
    public AdListenerProxy(IBinder binder) {
        super(binder, "com.google.android.gms.ads.internal.client.IAdListener");
    }
}
