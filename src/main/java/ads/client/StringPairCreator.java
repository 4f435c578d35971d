/*
 * Rebuilds a StringPair from a safe parcel by scanning field headers until the object's end. Field
 * 1 becomes the key, field 2 the value, and any other id is skipped, so fields may arrive in any
 * order.
 */
package ads.client;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class StringPairCreator implements Parcelable.Creator {

    @Override
    public final Object createFromParcel(Parcel in) {
        int end = SafeParcelReader.validateObjectHeader(in);
        // Both start as null, so a missing field gives a null key or value rather than an error.
        String key = null;
        String value = null;
        while (in.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(in);
            switch (SafeParcelReader.getFieldId(header)) {
                case 1:
                    key = SafeParcelReader.createString(in, header);
                    break;
                case 2:
                    value = SafeParcelReader.createString(in, header);
                    break;
                default:
                    SafeParcelReader.skipUnknownField(in, header);
                    break;
            }
        }
        SafeParcelReader.ensureAtEnd(in, end);
        return new StringPair(key, value);
    }

    @Override
    public final Object[] newArray(int size) {
        // Returns an array of the requested size for Parcelable array reading, with every element
        // starting as null.
        return new StringPair[size];
    }
}
