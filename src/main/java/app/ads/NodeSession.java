package app.ads;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

public final class NodeSession {
    public int count;
    public Function2 callback;
    public Function0 onComplete;
    public Function1 onEvent;
    public final String position;
    public AdType status;
    public String extra;
    public String done;
    public String come;
    public boolean active;

    /**
     * A new session starts active as OPEN, with extra, done and come empty, so SessionTrackLambda
     * reads empty strings rather than null from it.
     */
    public NodeSession(String str) {
        Intrinsics.checkNotNullParameter(str, "position");
        this.position = str;
        this.status = AdType.OPEN;
        this.extra = "";
        this.done = "";
        this.come = "";
        this.active = true;
    }
}
