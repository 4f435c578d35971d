/* Stand-in for the ad service's client plumbing, which is not rebuilt here: turns a received binder into an INativeAdListener. */
package b6;

import android.os.IBinder;

public final class INativeAdListenerStub {
    private INativeAdListenerStub() {
    }

    public static INativeAdListener asInterface(IBinder binder) {
        return binder == null ? null : () -> binder;
    }
}
