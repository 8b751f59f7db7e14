// Stand-in for an AndroidX font entry: its weight and italic flag.
package entries;

public class StyleEntry {
    public int secondaryIndex;
    public boolean secondaryFlag;
}
