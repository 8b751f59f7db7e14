// Stand-in for kotlin-reflect's SimpleType.
package G5;

public class J_2 {}
