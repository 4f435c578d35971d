/* Stand-in for the ad service's client plumbing, which is not rebuilt here: a parcel the ad client reads through its CREATOR. */
package c5;

import android.os.Parcel;
import android.os.Parcelable;

public final class TargetingParcel {
    public static final Parcelable.Creator<TargetingParcel> CREATOR = new Parcelable.Creator<TargetingParcel>() {
        @Override
        public TargetingParcel createFromParcel(Parcel in) {
            return new TargetingParcel();
        }

        @Override
        public TargetingParcel[] newArray(int size) {
            return new TargetingParcel[size];
        }
    };
}
