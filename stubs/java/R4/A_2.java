// Stand-in for an unidentified kotlin-reflect descriptor type that ConnectResultAction's default branch takes.
package R4;

public interface A_2 {}
