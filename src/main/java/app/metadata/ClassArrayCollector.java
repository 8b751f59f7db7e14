/*
 * Routes one string array into the reader behind the visitor by mode. Mode 0 fills data, 1 fills
 * strings, and any other value fills serializedIr, replacing the old array.
 */
package app.metadata;

public class ClassArrayCollector extends StringListCollector {
    public final MetadataReaderVisitor visitor;
    public final int mode;

    public ClassArrayCollector(MetadataReaderVisitor visitor, int mode) {
        this.visitor = visitor;
        this.mode = mode;
    }

    @Override
    public final void handleStrings(String[] values) {
        switch (this.mode) {
            case 0:
                this.visitor.reader.data = values;
                return;
            case 1:
                this.visitor.reader.strings = values;
                return;
            default:
                this.visitor.reader.serializedIr = values;
        }
    }
}
