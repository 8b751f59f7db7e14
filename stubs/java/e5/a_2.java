// Stand-in for kotlin-reflect's JavaTypeAttributes; r is its copy where a set mask bit keeps the old value.
package e5;

import G5.J_2;

public class a_2 {
    public final int flexibility;
    public final boolean isRaw;
    public final Object visited;
    public final J_2 defaultType;

    public a_2(int flexibility, boolean isRaw, Object visited, J_2 defaultType) {
        this.flexibility = flexibility; this.isRaw = isRaw; this.visited = visited; this.defaultType = defaultType;
    }

    public static a_2 r(a_2 a, int flexibility, boolean isRaw, Object visited, J_2 defaultType, int mask) {
        return new a_2((mask & 2) != 0 ? a.flexibility : flexibility, (mask & 4) != 0 ? a.isRaw : isRaw,
                (mask & 16) != 0 ? a.visited : visited, (mask & 32) != 0 ? a.defaultType : defaultType);
    }
}
