/* Stand-in for the ad service's client plumbing, which is not rebuilt here: turns a received binder into a NativeAdOptions. */
package b6;

import android.os.IBinder;

public final class INativeAdOptionsStub {
    private INativeAdOptionsStub() {
    }

    public static NativeAdOptions asInterface(IBinder binder) {
        return binder == null ? null : () -> binder;
    }
}
