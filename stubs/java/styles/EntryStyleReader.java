// Stand-in for AndroidX TypefaceCompatBaseImpl.StyleExtractor (package-private there): weight and italic of a font entry.
package styles;

public interface EntryStyleReader {
    int getSecondaryIndex2(Object entry);
    boolean isSecondaryFlagSet(Object entry);
}
