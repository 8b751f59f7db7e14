// Stand-in for Adjust SDK: AdjustEvent (token and callback parameters).
package com.adjust.sdk;

import java.util.LinkedHashMap;
import java.util.Map;

public class AdjustEvent {
    private final String token;
    private final Map<String, String> callbackParameters = new LinkedHashMap<>();

    public AdjustEvent(String token) {
        this.token = token;
    }

    /**
     * Stores any key or value, even null, whereas Adjust rejects invalid parameters.
     */
    public void addCallbackParameter(String key, String value) {
        callbackParameters.put(key, value);
    }

    public String getToken() {
        return token;
    }

    public Map<String, String> getCallbackParameters() {
        return callbackParameters;
    }
}
