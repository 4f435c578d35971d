/* Stand-in for the ad service's client plumbing, which is not rebuilt here: a parcel the ad client reads through its CREATOR. */
package ads.client;

import android.os.Parcel;
import android.os.Parcelable;

public final class AdSizeParcel {
    public static final Parcelable.Creator<AdSizeParcel> CREATOR = new Parcelable.Creator<AdSizeParcel>() {
        @Override
        public AdSizeParcel createFromParcel(Parcel in) {
            return new AdSizeParcel();
        }

        @Override
        public AdSizeParcel[] newArray(int size) {
            return new AdSizeParcel[size];
        }
    };
}
