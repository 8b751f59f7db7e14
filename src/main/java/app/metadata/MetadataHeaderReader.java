/*
 * A mutable holder for the fields read from one metadata header; collectors fill its string
 * arrays.
 */
package app.metadata;

public final class MetadataHeaderReader {
    public int[] metadataVersion;
    public HeaderKind headerKind;
    public String extraString;
    public int extraInt;
    public String packageName;
    public String[] data;
    public String[] strings;
    public String[] serializedIr;
}
