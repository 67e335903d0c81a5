/*
 * Reads a nullable Parcelable: a leading int of 0 means null; otherwise the creator reads the
 * object.
 */
package signin;

import android.os.Parcel;
import android.os.Parcelable;

public final class ParcelReader {
    public static <T extends Parcelable> T read(Parcel parcel, Parcelable.Creator<T> creator) {
        return parcel.readInt() == 0 ? null : creator.createFromParcel(parcel);
    }
}
