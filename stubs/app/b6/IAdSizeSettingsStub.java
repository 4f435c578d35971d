/* Stand-in for the ad service's client plumbing, which is not rebuilt here: turns a received binder into an IAdSizeSettings. */
package b6;

import android.os.IBinder;

public final class IAdSizeSettingsStub {
    private IAdSizeSettingsStub() {
    }

    public static IAdSizeSettings asInterface(IBinder binder) {
        return binder == null ? null : () -> binder;
    }
}
