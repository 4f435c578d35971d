/* Stand-in for the ad service's client plumbing, which is not rebuilt here: reads and writes binders and parcelables in a Parcel. */
package b6;

import android.os.BadParcelableException;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;

public final class ParcelHelper {
    private ParcelHelper() {
    }

    public static void writeObject(Parcel out, IInterface object) {
        out.writeStrongBinder(object == null ? null : object.asBinder());
    }

    public static void enforceNoDataAvail(Parcel in) {
        int unread = in.dataAvail();
        if (unread > 0) {
            throw new BadParcelableException("Parcel data not fully consumed, unread size: " + unread);
        }
    }

    /** A 0 marks a null value; otherwise the creator reads the object. */
    public static <T> T readParcelable(Parcel in, Parcelable.Creator<T> creator) {
        return in.readInt() == 0 ? null : creator.createFromParcel(in);
    }
}
