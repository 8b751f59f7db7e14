/*
 * Receives named values and nested arrays through the y_2 callbacks and copies the recognised ones
 * into the shared MetadataHeaderReader. The kind field picks the key set: kind 0 handles the short
 * keys, kind 1 only accepts the array named b, and any other kind handles version,
 * multifileClassName, data, filePartClassNames and strings. For an array-valued name, c returns a
 * StringListCollector subclass built with this visitor, while b stores single values directly. The
 * remaining callbacks ignore their input.
 */
package app.metadata;

import i5.y_2;
import i5.z_2;

public final class MetadataReaderVisitor implements y_2 {
    /**
     * The values 0 and 1 each select their own branch in b and c, and any other value selects the
     * default branch; the first constructor stores the value unchecked.
     */
    public int kind;
    public final MetadataHeaderReader reader;

    public MetadataReaderVisitor(MetadataHeaderReader reader, int kind) {
        this.kind = kind;
        this.reader = reader;
    }

    public MetadataReaderVisitor(MetadataHeaderReader reader, int kind, int unused) {
        int normalized;

        // Normalises the kind: 1 stays 1, 2 stays 2, and any other value, such as 5 or -1, becomes
        // 0.
        if (kind != 1) {
            normalized = kind != 2 ? 0 : 2;
        } else {
            normalized = 1;
        }

        this.kind = normalized;
        this.reader = reader;

    }

    @Override // i5.y_2
    public final void b(Object obj, p5.f_2 name) {
        switch (this.kind) {
            case 0: {
                String key = name.b();
                if ("mv".equals(key)) {
                    if (obj instanceof int[]) {
                        this.reader.metadataVersion = (int[]) obj;
                        return;
                    }
                    return;
                }
                if ("k".equals(key)) {
                    if (obj instanceof Integer) {
                        // An id with no entry in byId falls back to UNKNOWN, so it still
                        // overwrites headerKind instead of leaving it unchanged.
                        HeaderKind headerKind = (HeaderKind) HeaderKind.byId.get((Integer) obj);
                        if (headerKind == null) {
                            headerKind = HeaderKind.UNKNOWN;
                        }
                        this.reader.headerKind = headerKind;
                        return;
                    }
                    return;
                }
                if ("xs".equals(key)) {
                    // An empty or non-String value is ignored and any earlier extraString stays;
                    // pn below follows the same rule.
                    if ((obj instanceof String) && !((String) obj).isEmpty()) {
                        this.reader.extraString = (String) obj;
                        return;
                    }
                    return;
                }
                if ("xi".equals(key)) {
                    if (obj instanceof Integer) {
                        this.reader.extraInt = (Integer) obj;
                        return;
                    }
                    return;
                }
                if ("pn".equals(key) && (obj instanceof String) && !((String) obj).isEmpty()) {
                    this.reader.packageName = (String) obj;
                    return;
                }
                return;
            }
            // Kind 1 stores no single values; its only input is the b array handled in c.
            case 1:
                break;
            default: {
                String key = name.b();
                if ("version".equals(key)) {
                    if (obj instanceof int[]) {
                        this.reader.metadataVersion = (int[]) obj;
                        return;
                    }
                    return;
                } else {
                    if (!"multifileClassName".equals(key)) {
                        return;
                    }
                    // Unlike xs, a non-String value here clears extraString to null instead of
                    // being skipped.
                    this.reader.extraString = obj instanceof String ? (String) obj : null;
                    return;
                }
            }
        }
    }

    @Override // i5.y_2
    public final z_2 c(p5.f_2 name) {
        // Stays null for any unrecognised name, so no collector is returned for that array.
        StringListCollector collector = null;
        String key = name.b();
        switch (this.kind) {
            case 0:
                if ("d1".equals(key)) {
                    collector = new ClassArrayCollector(this, 0);
                } else if ("d2".equals(key)) {
                    collector = new ClassArrayCollector(this, 1);
                }
                break;
            case 1:
                if ("b".equals(key)) {
                    collector = new ClassArrayCollector(this, 2);
                }
                break;

            default:
                // The names data and filePartClassNames share mode 0, and strings uses mode 1.
                if (!"data".equals(key) && !"filePartClassNames".equals(key)) {
                    if ("strings".equals(key)) {
                        collector = new PartArrayCollector(this, 1);
                    }
                } else {
                    collector = new PartArrayCollector(this, 0);
                }
        }
        return collector;
    }

    @Override // i5.y_2
    public final void a() {
    }

    @Override // i5.y_2
    public final y_2 d(p5.b_2 classRef, p5.f_2 name) {
        return null;
    }

    @Override // i5.y_2
    public final void f(p5.f_2 name, p5.b_2 classRef, p5.f_2 entryName) {
    }

    @Override // i5.y_2
    public final void e(p5.f_2 name, u5.f_2 value) {
    }
}
