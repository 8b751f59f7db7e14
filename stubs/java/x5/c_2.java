// Stand-in for kotlin-reflect's JvmPrimitiveType.
package x5;

public enum c_2 { BOOLEAN }
