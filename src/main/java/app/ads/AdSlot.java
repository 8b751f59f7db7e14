package app.ads;

import com.lordalio.man.bean.AdsItem;

import java.util.Collections;
import java.util.List;

/**
 * The ad slots. name is the slot's position in the ads config; types are the ad types it shows.
 */
public enum AdSlot {
    START(AdType.OPEN, AdType.INTERSTITIAL),
    CONNECT(AdType.INTERSTITIAL),
    EXTRA(AdType.INTERSTITIAL),
    HOME(AdType.NATIVE, AdType.BANNER),
    REPORT(AdType.NATIVE, AdType.BANNER);

    public static final AdSlot[] slots = values();

    public final String name;
    public final AdType[] types;
    public boolean enabled = true;
    public List<AdsItem> items = Collections.emptyList();
    public NodeSession session;

    AdSlot(AdType... types) {
        this.name = name();
        this.types = types;
    }
}
