/* Stand-in for the ad service's client plumbing, which is not rebuilt here: a parcel the ad client reads through its CREATOR. */
package b6;

import android.os.Parcel;
import android.os.Parcelable;

public final class AdOptions {
    public static final Parcelable.Creator<AdOptions> CREATOR = new Parcelable.Creator<AdOptions>() {
        @Override
        public AdOptions createFromParcel(Parcel in) {
            return new AdOptions();
        }

        @Override
        public AdOptions[] newArray(int size) {
            return new AdOptions[size];
        }
    };
}
