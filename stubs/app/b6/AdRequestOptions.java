/* Stand-in for the ad service's client plumbing, which is not rebuilt here: a parcel the ad client reads through its CREATOR. */
package b6;

import android.os.Parcel;
import android.os.Parcelable;

public final class AdRequestOptions {
    public static final Parcelable.Creator<AdRequestOptions> CREATOR = new Parcelable.Creator<AdRequestOptions>() {
        @Override
        public AdRequestOptions createFromParcel(Parcel in) {
            return new AdRequestOptions();
        }

        @Override
        public AdRequestOptions[] newArray(int size) {
            return new AdRequestOptions[size];
        }
    };
}
