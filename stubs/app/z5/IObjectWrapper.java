/* Stand-in for the ad service's client plumbing, which is not rebuilt here: an object handed across a binder. */
package z5;

import android.os.IInterface;

public interface IObjectWrapper extends IInterface {
}
