// Stand-in for kotlin's NoWhenBranchMatchedException under the name and constructor the shrinker gave it.
package androidx.datastore.preferences.protobuf;

public class u0_2 extends kotlin.NoWhenBranchMatchedException {
    public u0_2(int a, int b) {}
}
