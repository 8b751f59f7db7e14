package app.ads;

public final class AdsRepository implements U1.o_2 {
    public final NodeSession dao;

    /**
     * Keeps the given session as dao for the whole life of the repository; the field is final.
     */
    public AdsRepository(NodeSession beeAdsDao) {
        d3.f_2.l(beeAdsDao, "beeAdsDao");
        this.dao = beeAdsDao;
    }
}
