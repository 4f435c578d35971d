/* Stand-in for the ad service's client plumbing, which is not rebuilt here: the remote ad loader's binder interface. */
package ads.client;

import android.os.IInterface;

public interface AdLoader extends IInterface {
}
