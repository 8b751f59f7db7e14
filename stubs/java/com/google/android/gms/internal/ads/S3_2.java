// Stand-in for a Google Mobile Ads internal callback type.
package com.google.android.gms.internal.ads;

public interface S3_2 {}
