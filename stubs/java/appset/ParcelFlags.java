// Stand-in for a Google Play services parcel constant read before the App Set ID request.
package appset;

public final class ParcelFlags {
    public static int VALUE;
}
