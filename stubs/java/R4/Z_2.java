// Stand-in for kotlin-reflect's TypeParameterDescriptor.
package R4;

public interface Z_2 {}
