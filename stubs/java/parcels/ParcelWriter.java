// Stand-in for Google Play services' SafeParcelWriter object headers.
package parcels;

import android.os.Parcel;

public final class ParcelWriter {
    public static int beginHeader(Parcel parcel, int id) { parcel.writeInt(0xFFFF0000 | id); parcel.writeInt(0); return parcel.dataPosition(); }

    public static void finishHeader(Parcel parcel, int start) {
        int end = parcel.dataPosition();
        parcel.setDataPosition(start - 4);
        parcel.writeInt(end - start);
        parcel.setDataPosition(end);
    }
}
