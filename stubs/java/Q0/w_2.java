/* Stand-in for androidx.recyclerview.widget.LinearLayoutManager.SavedState under R8's renamed name: a small working replacement. */
package Q0;

import android.os.Parcel;
import android.os.Parcelable;

public final class w_2 implements Parcelable {
    /** Anchor adapter position, or -1 for none. */
    public int g = -1;
    /** Pixels from the start edge (after padding) to the anchor item. */
    int offset;

    w_2(int anchor, int offset) {
        this.g = anchor;
        this.offset = offset;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.g);
        dest.writeInt(this.offset);
    }

    public static final Parcelable.Creator<w_2> CREATOR = new Parcelable.Creator<w_2>() {
        @Override
        public w_2 createFromParcel(Parcel in) {
            return new w_2(in.readInt(), in.readInt());
        }

        @Override
        public w_2[] newArray(int size) {
            return new w_2[size];
        }
    };
}
