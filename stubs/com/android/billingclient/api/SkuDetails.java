// Stand-in for Play Billing's SkuDetails: a product for sale read from its JSON.
package com.android.billingclient.api;

import org.json.JSONException;
import org.json.JSONObject;

public class SkuDetails {
    public final JSONObject b;
    private final String json;

    public SkuDetails(String json) throws JSONException {
        this.json = json;
        this.b = new JSONObject(json);
    }

    @Override
    public String toString() {
        return "SkuDetails: " + json;
    }
}
