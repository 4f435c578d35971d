package ads.client;

import android.os.Parcel;
import android.os.Parcelable;

import u5.SafeParcelReader;

public final class StringPairCreator implements Parcelable.Creator {

    @Override
    public final Object createFromParcel(Parcel in) {
        // The returned value is the end position of the object. Fields are read until the parcel
        // reaches it.
        int start = SafeParcelReader.readObjectHeader(in);
        String key = null;
        String value = null;
        while (in.dataPosition() < start) {
            int position = SafeParcelReader.readHeader(in);
            // Id 1 is the key and id 2 is the value. Unknown ids are skipped, so extra fields from
            // a writer do no harm. A missing field stays null.
            switch (SafeParcelReader.getFieldId(position)) {
                case 1:
                    key = SafeParcelReader.createString(in, position);
                    break;
                case 2:
                    value = SafeParcelReader.createString(in, position);
                    break;
                default:
                    SafeParcelReader.skipUnknownField(in, position);
                    break;
            }
        }
        // This runs after the loop to check that reading stopped at the object's declared end.
        SafeParcelReader.validateObjectHeader(in, start);
        return new StringPair(key, value);
    }

    @Override
    public final Object[] newArray(int size) {
        return new StringPair[size];
    }
}
