/* Stand-in for the ad service's client plumbing, which is not rebuilt here: turns a received binder into an IUnifiedNativeListener. */
package b6;

import android.os.IBinder;

public final class IUnifiedNativeListenerStub {
    private IUnifiedNativeListenerStub() {
    }

    public static IUnifiedNativeListener asInterface(IBinder binder) {
        return binder == null ? null : () -> binder;
    }
}
