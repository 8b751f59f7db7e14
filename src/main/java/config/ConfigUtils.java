package config;

import com.lordalio.man.bean.BeeAds;
import com.lordalio.man.bean.BeeAdsResponse;

import app.ads.AdSlot;
import app.ads.NodeHelper;

public final class ConfigUtils {
    /**
     * Each slot takes the config entry whose position is its name; bestNationCodes is the country
     * whose servers head the server list.
     */
    public static void applyAdsResponse(BeeAdsResponse response) {
        if (response.getBeeAds() != null) {
            for (BeeAds ads : response.getBeeAds()) {
                for (AdSlot slot : AdSlot.slots) {
                    if (slot.name.equals(ads.getPosition())) {
                        slot.enabled = ads.getEnabled();
                        slot.items = ads.getAds();
                    }
                }
            }
        }
        NodeHelper.countryCode = response.getBestNationCodes();
    }
}
