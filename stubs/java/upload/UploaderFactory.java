// Stand-in for Firebase datatransport's uploader factory.
package upload;

import provision.ValueProvider;

/**
 * get gives the nine dependency values as a list, not an uploader.
 */
public class UploaderFactory extends ValueProvider.Bundle {
    public UploaderFactory(ValueProvider a, ValueProvider b, ValueProvider c, ValueProvider d, ValueProvider e, ValueProvider f, ValueProvider g, ValueProvider h, ValueProvider i) { super(a, b, c, d, e, f, g, h, i); }
}
