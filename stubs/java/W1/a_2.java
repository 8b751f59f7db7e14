// Stand-in for Google Mobile Ads: AdLoadCallback.
package W1;

public abstract class a_2 {
    /** Failed to load. */
    public abstract void i(U1.m_2 error);

    /** Loaded; the argument is the ad. */
    public abstract void j(Object ad);
}
