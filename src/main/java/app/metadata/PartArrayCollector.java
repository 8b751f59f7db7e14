/*
 * Routes arrays by mode exactly as ClassArrayCollector does, adding nothing.
 */
package app.metadata;

public final class PartArrayCollector extends ClassArrayCollector {
    public PartArrayCollector(MetadataReaderVisitor visitor, int mode) {
        super(visitor, mode);
    }
}
