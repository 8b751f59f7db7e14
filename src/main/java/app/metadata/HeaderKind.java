/*
 * Kinds of metadata header, keyed in byId by ordinal, so id 2 maps to FILE_FACADE.
 */
package app.metadata;

import java.util.HashMap;
import java.util.Map;

public enum HeaderKind {
    UNKNOWN, CLASS, FILE_FACADE, SYNTHETIC_CLASS, MULTIFILE_CLASS, MULTIFILE_CLASS_PART;

    public static final Map byId = new HashMap();

    static {
        for (HeaderKind kind : values()) {
            byId.put(kind.ordinal(), kind);
        }
    }
}
