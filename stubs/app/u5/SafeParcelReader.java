/* Stand-in for the ad service's client plumbing, which is not rebuilt here: the safe-parcel reader, handed on to play-services-basement's. */
package u5;

import android.os.Parcel;

public final class SafeParcelReader {
    private SafeParcelReader() {
    }

    /** Reads the object header and returns the object's end position. */
    public static int readObjectHeader(Parcel in) {
        return com.google.android.gms.common.internal.safeparcel.SafeParcelReader.validateObjectHeader(in);
    }

    public static int readHeader(Parcel in) {
        return com.google.android.gms.common.internal.safeparcel.SafeParcelReader.readHeader(in);
    }

    public static int getFieldId(int header) {
        return com.google.android.gms.common.internal.safeparcel.SafeParcelReader.getFieldId(header);
    }

    public static String createString(Parcel in, int header) {
        return com.google.android.gms.common.internal.safeparcel.SafeParcelReader.createString(in, header);
    }

    public static void skipUnknownField(Parcel in, int header) {
        com.google.android.gms.common.internal.safeparcel.SafeParcelReader.skipUnknownField(in, header);
    }

    /** Checks that reading stopped at the object's end. */
    public static void validateObjectHeader(Parcel in, int end) {
        com.google.android.gms.common.internal.safeparcel.SafeParcelReader.ensureAtEnd(in, end);
    }
}
