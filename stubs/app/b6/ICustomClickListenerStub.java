/* Stand-in for the ad service's client plumbing, which is not rebuilt here: turns a received binder into an ICustomClickListener. */
package b6;

import android.os.IBinder;

public final class ICustomClickListenerStub {
    private ICustomClickListenerStub() {
    }

    public static ICustomClickListener asInterface(IBinder binder) {
        return binder == null ? null : () -> binder;
    }
}
