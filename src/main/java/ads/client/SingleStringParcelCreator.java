/*
 * Rebuilds a SingleStringParcel from a safe parcel. It walks every field header up to the object's
 * end, keeps field 15 as the text and skips all other fields.
 */
package ads.client;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class SingleStringParcelCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel in) {
        int end = SafeParcelReader.validateObjectHeader(in);
        String s = null;
        // The loop stops at the end position from the object header. If field 15 appears twice the
        // last one wins, and if it is absent the text stays null.
        while (in.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(in);
            switch (SafeParcelReader.getFieldId(header)) {
                case 15:
                    s = SafeParcelReader.createString(in, header);
                    break;
                default:
                    SafeParcelReader.skipUnknownField(in, header);
                    break;
            }
        }

        // Checks that reading stopped exactly at end before the object is built.
        SafeParcelReader.ensureAtEnd(in, end);
        return new SingleStringParcel(s);
    }

    @Override
    public final Object[] newArray(int size) {
        return new SingleStringParcel[size];
    }
}
