/*
 * Holds an id string and its integer type, and writes them into a Parcel as one sized block whose
 * field 1 is the string and field 2 is the int.
 */
package app.velvotor;

import app.creator.ParcelCreator;

import android.os.Parcel;
import android.os.Parcelable;

import app.parcelable.BaseParcelable;
import app.support.CommonUtils;

public final class VelvoTorInfo extends BaseParcelable {
    public static final Parcelable.Creator<VelvoTorInfo> CREATOR = new ParcelCreator(4);

    public final String id;

    public final int idType;

    public VelvoTorInfo(String id, int idType) {
        this.id = id;
        this.idType = idType;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        int header = CommonUtils.beginSizedBlock(parcel, 20293);
        CommonUtils.writeStringField(parcel, 1, this.id);
        // Field 2 holds a 4-byte int.
        CommonUtils.writeShortPair(parcel, 2, 4);
        // The raw int must directly follow the field-2 header written just above, because that
        // header declares a 4-byte payload.
        parcel.writeInt(this.idType);
        CommonUtils.endSizedBlock(parcel, header);
    }
}
