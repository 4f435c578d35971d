/* Stand-in for the ad service's client plumbing, which is not rebuilt here: the safe-parcel writer, handed on to play-services-basement's. */
package u5;

import android.os.Parcel;

public final class SafeParcelWriter {
    private SafeParcelWriter() {
    }

    public static int beginObjectHeader(Parcel out) {
        return com.google.android.gms.common.internal.safeparcel.SafeParcelWriter.beginObjectHeader(out);
    }

    public static void writeString(Parcel out, int id, String value, boolean writeNull) {
        com.google.android.gms.common.internal.safeparcel.SafeParcelWriter.writeString(out, id, value, writeNull);
    }

    public static void finishObjectHeader(Parcel out, int start) {
        com.google.android.gms.common.internal.safeparcel.SafeParcelWriter.finishObjectHeader(out, start);
    }
}
