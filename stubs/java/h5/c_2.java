// Stand-in for kotlin-reflect's JavaTypeQualifiers (the three predefined ones).
package h5;

public enum c_2 { NULLABLE, NOT_PLATFORM, NOT_NULLABLE }
