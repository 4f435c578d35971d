/* Stand-in for the ad service's client plumbing, which is not rebuilt here: wraps an object for a binder, handed on to play-services-basement's ObjectWrapper. */
package z5;

import android.os.IBinder;

import com.google.android.gms.dynamic.ObjectWrapper;

public final class ObjectWrapperUtil {
    private ObjectWrapperUtil() {
    }

    public static IObjectWrapper wrap(Object object) {
        IBinder binder = ObjectWrapper.wrap(object).asBinder();
        return () -> binder;
    }
}
