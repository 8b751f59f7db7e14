// Stand-in for kotlin-reflect's TypeParameterUpperBoundEraser: the attributes' default type, else the parameter itself.
package G5;

public class h0_2 {
    public Object b(R4.Z_2 parameter, e5.a_2 attributes) { return attributes.defaultType != null ? attributes.defaultType : parameter; }
}
