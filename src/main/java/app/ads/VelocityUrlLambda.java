/*
 * Function object whose behaviour is chosen by the mode passed at construction. Mode 0 takes an
 * AdjustEvent and adds the stored string to it as Velocityurl. Modes 1 to 21 hand an h5.o_2 to
 * describe, which makes calls on it with the stored string and arrays of h5.i_2 values. Any other
 * mode treats the argument as a String and returns the stored string with that argument appended.
 * All modes but the last return Unit.
 */
package app.ads;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import com.adjust.sdk.AdjustEvent;

public final class VelocityUrlLambda extends Lambda implements Function1 {
    /**
     * Fixed at construction and checked again on every call; it selects both the argument type
     * that invoke expects and the branch taken inside describe.
     */
    public final int $procGeneration;
    public final String $referrer;

    public VelocityUrlLambda(String str, int i) {
        super(1);
        this.$procGeneration = i;
        this.$referrer = str;
    }

    /**
     * Reached from invoke only for modes 1 to 21. Each branch first rejects a null schema with
     * NullPointerException, then calls schema with the stored string in the order written. Several
     * modes share identical call sequences but are kept as separate branches, so editing one
     * leaves the others unchanged.
     */
    public final void describe(h5.o_2 schema) {
        switch (this.$procGeneration) {
            // Mode 1 makes one a call with two h5.i_2.b entries; mode 10 makes exactly the same
            // call.
            case 1:
                Intrinsics.checkNotNullParameter(schema, "$this$function");
                schema.a(this.$referrer, new h5.c_2[]{h5.i_2.b, h5.i_2.b});
                return;
            // Mode 2 makes a single a call with one h5.i_2.b entry; this is mode 20 without its
            // c(BOOLEAN).
            case 2:
                Intrinsics.checkNotNullParameter(schema, "$this$function");
                schema.a(this.$referrer, new h5.c_2[]{h5.i_2.b});
                return;
            // Mode 3 makes two separate single-entry a calls; mode 21 makes the same pair and then
            // adds c(BOOLEAN).
            case 3:
                Intrinsics.checkNotNullParameter(schema, "$this$function");
                schema.a(this.$referrer, new h5.c_2[]{h5.i_2.b});
                schema.a(this.$referrer, new h5.c_2[]{h5.i_2.b});
                return;
            // Mode 4 makes one a call and then one b call, each with a single h5.i_2.b.
            case 4:
                Intrinsics.checkNotNullParameter(schema, "$this$function");
                schema.a(this.$referrer, new h5.c_2[]{h5.i_2.b});
                schema.b(this.$referrer, new h5.c_2[]{h5.i_2.b});
                return;
            // Mode 5 repeats mode 3 and follows it with a b call holding one h5.i_2.b.
            case 5:
                Intrinsics.checkNotNullParameter(schema, "$this$function");
                schema.a(this.$referrer, new h5.c_2[]{h5.i_2.b});
                schema.a(this.$referrer, new h5.c_2[]{h5.i_2.b});
                schema.b(this.$referrer, new h5.c_2[]{h5.i_2.b});
                return;
            // Mode 6 makes only a b call, with a single h5.i_2.b.
            case 6:
                Intrinsics.checkNotNullParameter(schema, "$this$function");
                schema.b(this.$referrer, new h5.c_2[]{h5.i_2.b});
                return;
            // Mode 7 makes mode 1's call and follows it with c(BOOLEAN).
            case 7:
                Intrinsics.checkNotNullParameter(schema, "$this$function");
                schema.a(this.$referrer, new h5.c_2[]{h5.i_2.b, h5.i_2.b});
                schema.c(x5.c_2.BOOLEAN);
                return;
            // Modes 8 and 9 are identical: one b call with two h5.i_2.b entries.
            case 8:
                Intrinsics.checkNotNullParameter(schema, "$this$function");
                schema.b(this.$referrer, new h5.c_2[]{h5.i_2.b, h5.i_2.b});
                return;
            case 9:
                Intrinsics.checkNotNullParameter(schema, "$this$function");
                schema.b(this.$referrer, new h5.c_2[]{h5.i_2.b, h5.i_2.b});
                return;
            // Mode 10 repeats mode 1.
            case 10:
                Intrinsics.checkNotNullParameter(schema, "$this$function");
                schema.a(this.$referrer, new h5.c_2[]{h5.i_2.b, h5.i_2.b});
                return;
            // Mode 11 puts three h5.i_2.b entries in one a call; mode 15 puts four.
            case 11:
                Intrinsics.checkNotNullParameter(schema, "$this$function");
                schema.a(this.$referrer, new h5.c_2[]{h5.i_2.b, h5.i_2.b, h5.i_2.b});
                return;
            // Modes 12 and 13 match: two single-entry a calls, then a b call whose only entry is
            // h5.i_2.a rather than h5.i_2.b.
            case 12:
                Intrinsics.checkNotNullParameter(schema, "$this$function");
                schema.a(this.$referrer, new h5.c_2[]{h5.i_2.b});
                schema.a(this.$referrer, new h5.c_2[]{h5.i_2.b});
                schema.b(this.$referrer, new h5.c_2[]{h5.i_2.a});
                return;
            case 13:
                Intrinsics.checkNotNullParameter(schema, "$this$function");
                schema.a(this.$referrer, new h5.c_2[]{h5.i_2.b});
                schema.a(this.$referrer, new h5.c_2[]{h5.i_2.b});
                schema.b(this.$referrer, new h5.c_2[]{h5.i_2.a});
                return;
            // Mode 14 makes three single-entry a calls and then c(BOOLEAN).
            case 14:
                Intrinsics.checkNotNullParameter(schema, "$this$function");
                schema.a(this.$referrer, new h5.c_2[]{h5.i_2.b});
                schema.a(this.$referrer, new h5.c_2[]{h5.i_2.b});
                schema.a(this.$referrer, new h5.c_2[]{h5.i_2.b});
                schema.c(x5.c_2.BOOLEAN);
                return;
            case 15:
                Intrinsics.checkNotNullParameter(schema, "$this$function");
                schema.a(this.$referrer, new h5.c_2[]{h5.i_2.b, h5.i_2.b, h5.i_2.b, h5.i_2.b});
                return;
            // Mode 16 is one of three modes that use h5.i_2.c: it makes a b call with h5.i_2.b
            // followed by h5.i_2.c.
            case 16:
                Intrinsics.checkNotNullParameter(schema, "$this$function");
                schema.b(this.$referrer, new h5.c_2[]{h5.i_2.b, h5.i_2.c});
                return;
            // Mode 17 passes h5.i_2.c alone to b.
            case 17:
                Intrinsics.checkNotNullParameter(schema, "$this$function");
                schema.b(this.$referrer, new h5.c_2[]{h5.i_2.c});
                return;
            // Mode 18 passes the same pair as mode 16, but to a instead of b.
            case 18:
                Intrinsics.checkNotNullParameter(schema, "$this$function");
                schema.a(this.$referrer, new h5.c_2[]{h5.i_2.b, h5.i_2.c});
                return;
            // Mode 19 makes one b call with h5.i_2.a only.
            case 19:
                Intrinsics.checkNotNullParameter(schema, "$this$function");
                schema.b(this.$referrer, new h5.c_2[]{h5.i_2.a});
                return;
            // Mode 20 makes one single-entry a call and then c(BOOLEAN).
            case 20:
                Intrinsics.checkNotNullParameter(schema, "$this$function");
                schema.a(this.$referrer, new h5.c_2[]{h5.i_2.b});
                schema.c(x5.c_2.BOOLEAN);
                return;
            // Mode 21 from invoke lands here and makes mode 3's two a calls plus c(BOOLEAN);
            // invoke never routes mode 0 or values above 21 into describe.
            default:
                Intrinsics.checkNotNullParameter(schema, "$this$function");
                schema.a(this.$referrer, new h5.c_2[]{h5.i_2.b});
                schema.a(this.$referrer, new h5.c_2[]{h5.i_2.b});
                schema.c(x5.c_2.BOOLEAN);
                return;
        }
    }

    @Override
    public final Object invoke(Object obj) {
        Object result;
        // The mode decides both the expected argument type and the result, and an argument of the
        // wrong type fails with ClassCastException at the cast.
        switch (this.$procGeneration) {
            // Mode 0, used by ReferrerListener, adds the stored string to the event as
            // Velocityurl.
            case 0:
                AdjustEvent adjustEvent = (AdjustEvent) obj;
                Intrinsics.checkNotNullParameter(adjustEvent, "$this$trackEvent");
                adjustEvent.addCallbackParameter("Velocityurl", this.$referrer);
                result = Unit.INSTANCE;
                break;
            case 1:
                // Modes 1 to 21 all forward to describe, which branches on the same mode again.
                describe((h5.o_2) obj);
                result = Unit.INSTANCE;
                break;
            case 2:
                describe((h5.o_2) obj);
                result = Unit.INSTANCE;
                break;
            case 3:
                describe((h5.o_2) obj);
                result = Unit.INSTANCE;
                break;
            case 4:
                describe((h5.o_2) obj);
                result = Unit.INSTANCE;
                break;
            case 5:
                describe((h5.o_2) obj);
                result = Unit.INSTANCE;
                break;
            case 6:
                describe((h5.o_2) obj);
                result = Unit.INSTANCE;
                break;
            case 7:
                describe((h5.o_2) obj);
                result = Unit.INSTANCE;
                break;
            case 8:
                describe((h5.o_2) obj);
                result = Unit.INSTANCE;
                break;
            case 9:
                describe((h5.o_2) obj);
                result = Unit.INSTANCE;
                break;
            case 10:
                describe((h5.o_2) obj);
                result = Unit.INSTANCE;
                break;
            case 11:
                describe((h5.o_2) obj);
                result = Unit.INSTANCE;
                break;
            case 12:
                describe((h5.o_2) obj);
                result = Unit.INSTANCE;
                break;
            case 13:
                describe((h5.o_2) obj);
                result = Unit.INSTANCE;
                break;
            case 14:
                describe((h5.o_2) obj);
                result = Unit.INSTANCE;
                break;
            case 15:
                describe((h5.o_2) obj);
                result = Unit.INSTANCE;
                break;
            case 16:
                describe((h5.o_2) obj);
                result = Unit.INSTANCE;
                break;
            case 17:
                describe((h5.o_2) obj);
                result = Unit.INSTANCE;
                break;
            case 18:
                describe((h5.o_2) obj);
                result = Unit.INSTANCE;
                break;
            case 19:
                describe((h5.o_2) obj);
                result = Unit.INSTANCE;
                break;
            case 20:
                describe((h5.o_2) obj);
                result = Unit.INSTANCE;
                break;
            case 21:
                describe((h5.o_2) obj);
                result = Unit.INSTANCE;
                break;
            // Any other mode, including negatives and values above 21, concatenates: with the
            // stored string abc and the line def, the result is abcdef. A null line throws
            // NullPointerException first.
            default:
                String str = (String) obj;
                Intrinsics.checkNotNullParameter(str, "line");
                result = this.$referrer + str;
                break;
        }
        return result;
    }
}
