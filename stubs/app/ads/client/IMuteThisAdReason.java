/* Stand-in for the ad service's client plumbing, which is not rebuilt here: a reason a user gives for muting an ad. */
package ads.client;

import android.os.IInterface;

public interface IMuteThisAdReason extends IInterface {
    String getReasonDescription();
}
