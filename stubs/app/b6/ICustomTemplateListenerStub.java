/* Stand-in for the ad service's client plumbing, which is not rebuilt here: turns a received binder into an ICustomTemplateListener. */
package b6;

import android.os.IBinder;

public final class ICustomTemplateListenerStub {
    private ICustomTemplateListenerStub() {
    }

    public static ICustomTemplateListener asInterface(IBinder binder) {
        return binder == null ? null : () -> binder;
    }
}
