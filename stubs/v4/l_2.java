// Stand-in for the Play services sign-in response Parcelable.
package v4;

import android.os.Parcel;
import android.os.Parcelable;

public class l_2 implements Parcelable {
    public final int a;

    public l_2(int a) {
        this.a = a;
    }

    public static final Parcelable.Creator<l_2> CREATOR = new Parcelable.Creator<l_2>() {
        @Override
        public l_2 createFromParcel(Parcel in) {
            return new l_2(in.readInt());
        }

        @Override
        public l_2[] newArray(int size) {
            return new l_2[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(a);
    }
}
