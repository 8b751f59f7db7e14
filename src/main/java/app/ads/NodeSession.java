package app.ads;

public final class NodeSession {
    public int index;
    public B4.c_2 pairCallback;
    public B4.a_2 callback;
    public B4.b_2 valueCallback;
    public final String position;
    public AdType count;
    public String extra;
    public String done;
    public String come;
    public boolean enabled;

    /**
     * A new session starts enabled as OPEN, with extra, done and come empty, so SessionTrackLambda
     * reads empty strings rather than null from it.
     */
    public NodeSession(String str) {
        d3.f_2.l(str, "position");
        this.position = str;
        this.count = AdType.OPEN;
        this.extra = "";
        this.done = "";
        this.come = "";
        this.enabled = true;
    }
}
