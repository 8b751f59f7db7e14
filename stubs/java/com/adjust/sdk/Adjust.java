// Stand-in for Adjust SDK: Adjust; tracked events are kept in memory and logged, nothing is sent.
package com.adjust.sdk;

import android.util.Log;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class Adjust {
    private static final List<AdjustEvent> trackedEvents = Collections.synchronizedList(new ArrayList<>());
    private static AdjustConfig config;

    /**
     * Only keeps the config and logs its environment, whereas Adjust's own onCreate starts the
     * SDK.
     */
    public static void onCreate(AdjustConfig adjustConfig) {
        config = adjustConfig;
        Log.i("Adjust", "onCreate " + adjustConfig.environment);
    }

    public static void trackEvent(AdjustEvent event) {
        trackedEvents.add(event);
        Log.i("Adjust", "track " + event.getToken() + " " + event.getCallbackParameters());
    }

    public static void onResume() {
        Log.d("Adjust", "onResume");
    }

    public static void onPause() {
        Log.d("Adjust", "onPause");
    }

    public static List<AdjustEvent> getTrackedEvents() {
        return trackedEvents;
    }
}
