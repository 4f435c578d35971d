/* Stand-in for the ad service's client plumbing, which is not rebuilt here: a binder interface the ad client names as a type. */
package b6;

import android.os.IInterface;

public interface ICustomClickListener extends IInterface {
}
