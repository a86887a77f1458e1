package app.creator;

import android.os.Parcel;
import android.os.Parcelable;

import app.velvotor.VelvoTorInfo;

/**
 * Reads back what the safe-parcel writers in app.support.CommonUtils write: an object block whose
 * fields each start with an int header, field id in the low 16 bits and size in the high 16
 * (0xFFFF there: the size follows in the next int). Kind 4 builds a VelvoTorInfo (field 1 the id,
 * field 2 the id type); unknown fields are skipped by their size.
 */
public final class ParcelCreator implements Parcelable.Creator {
    public final int kind;

    public ParcelCreator(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = blockEnd(parcel, parcel.readInt());
        String id = null;
        int idType = 0;
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            int size = fieldSize(parcel, header);
            int start = parcel.dataPosition();
            switch (header & 0xFFFF) {
                case 1:
                    id = parcel.readString();
                    break;
                case 2:
                    idType = parcel.readInt();
                    break;
                default:
                    break;
            }
            parcel.setDataPosition(start + size);
        }
        if (parcel.dataPosition() != end) {
            throw new IllegalStateException("Overread allowed size end=" + end);
        }
        return new VelvoTorInfo(id, idType);
    }

    @Override
    public final Object[] newArray(int size) {
        return new VelvoTorInfo[size];
    }

    private static int fieldSize(Parcel parcel, int header) {
        int size = header >>> 16;
        return size == 0xFFFF ? parcel.readInt() : size;
    }

    // The object block's end; a block that is not the safe-parcel object header is rejected.
    private static int blockEnd(Parcel parcel, int header) {
        if ((header & 0xFFFF) != 20293) {
            throw new IllegalStateException("Expected object header. Got 0x" + Integer.toHexString(header));
        }
        int size = fieldSize(parcel, header);
        int start = parcel.dataPosition();
        int end = start + size;
        if (size < 0 || end < start || end > parcel.dataSize()) {
            throw new IllegalStateException("Size read is invalid start=" + start + " end=" + end);
        }
        return end;
    }
}
