// Stand-in for kotlin-reflect's SignatureEnhancementBuilder.FunctionEnhancementBuilder: records parameter and return qualifiers.
package h5;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class o_2 {
    public final List<String> parameters = new ArrayList<>();
    public Object returnType;

    /**
     * Records text, e.g. "T[NULLABLE]", not enhancement info.
     */
    public void a(String type, c_2... qualifiers) { parameters.add(type + Arrays.toString(qualifiers)); }
    public void b(String type, c_2... qualifiers) { returnType = type + Arrays.toString(qualifiers); }
    public void c(x5.c_2 type) { returnType = type; }
}
