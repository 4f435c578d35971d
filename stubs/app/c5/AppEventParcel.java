/* Stand-in for the ad service's client plumbing, which is not rebuilt here: a parcel the ad client reads through its CREATOR. */
package c5;

import android.os.Parcel;
import android.os.Parcelable;

public final class AppEventParcel {
    public static final Parcelable.Creator<AppEventParcel> CREATOR = new Parcelable.Creator<AppEventParcel>() {
        @Override
        public AppEventParcel createFromParcel(Parcel in) {
            return new AppEventParcel();
        }

        @Override
        public AppEventParcel[] newArray(int size) {
            return new AppEventParcel[size];
        }
    };
}
