// Stand-in for kotlin-reflect's ClassLiteralValue.
package u5;

public class f_2 {}
