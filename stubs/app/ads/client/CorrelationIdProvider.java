/* Stand-in for the ad service's client plumbing, which is not rebuilt here: a correlation id provider in another process. */
package ads.client;

import android.os.IBinder;

import b6.BinderProxy;

public final class CorrelationIdProvider extends BinderProxy {
    public CorrelationIdProvider(IBinder binder) {
        super(binder, "com.google.android.gms.ads.internal.client.ICorrelationIdProvider");
    }
}
