// Stand-in for kotlin-reflect's ClassId.
package p5;

public class b_2 {}
