/* Stand-in for Play services' AbstractSafeParcelable under a readable alias: a Parcelable with no special contents. */
package app.parcelable;

import android.os.Parcelable;

public abstract class BaseParcelable implements Parcelable {
    @Override
    public int describeContents() {
        return 0;
    }
}
