// Stand-in for Firebase datatransport's backend registry factory (merged into a measurement class).
package com.google.android.gms.internal.measurement;

import provision.ValueProvider;

public class X1_2 extends ValueProvider.Bundle {
    public X1_2(ValueProvider context, int kind, ValueProvider creationContext) { super(context, creationContext); }
}
