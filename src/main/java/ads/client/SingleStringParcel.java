/*
 * Safe-parcelable wrapper whose write path stores text under field id 15, the id that
 * SingleStringParcelCreator reads back.
 */
package ads.client;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

/**
 * Only holds a single optional string field.
 */
public final class SingleStringParcel extends AbstractSafeParcelable {
    public final static Parcelable.Creator<SingleStringParcel> CREATOR = new SingleStringParcelCreator();
    public final String text;

    public SingleStringParcel(String text) {
        this.text = text;
    }

    @Override
    public final void writeToParcel(Parcel out, int parcelableFlags) {
        int start = SafeParcelWriter.beginObjectHeader(out);
        // With writeNull set to false, a null text writes no field, so reading it back leaves the
        // string null.
        SafeParcelWriter.writeString(out, 15, text, false);
        SafeParcelWriter.finishObjectHeader(out, start);
    }
}
