/* Stand-in for the ad service's client plumbing, which is not rebuilt here: turns a received binder into an IContentAdListener. */
package b6;

import android.os.IBinder;

public final class IContentAdListenerStub {
    private IContentAdListenerStub() {
    }

    public static IContentAdListener asInterface(IBinder binder) {
        return binder == null ? null : () -> binder;
    }
}
