/*
 * Parses sdk_config.json from the assets in load and keeps the result in a static field that
 * config() returns, so config() gives null until load has run. The constructor pulls appId and the
 * fulls and videos ad groups into maps of placements. The other getters, including those for the
 * payment table, read keys straight from the kept JSONObject.
 */
package com.sdk;

import android.content.Context;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** The game's SDK config, shipped as plain JSON in the app's assets. */
public class SdkConfig {
    private static final String FILE = "sdk_config.json";
    private static SdkConfig config;

    private final JSONObject data;
    public final String appId;
    public final Map<String, AdEntity> fulls;
    /**
     * Both maps keep the JSON's key order, and a map is empty when its group is absent.
     */
    public final Map<String, AdEntity> videos;

    public static class AdEntity {
        public final List<PlacementEntity> ads = new ArrayList<>();

        public static class PlacementEntity {
            public final String placeId;

            public PlacementEntity(String placeId) {
                this.placeId = placeId;
            }
        }
    }

    public static class PaymentEntity {
        public static class FeeEntity {
            public String billId;
            public int feeValue;
            public String title;
            public String desc;
        }
    }

    public static SdkConfig config() {
        return config;
    }

    /** Reads the shipped config and makes it the one that config() gives. */
    public static SdkConfig load(Context context) throws IOException, JSONException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (InputStream in = context.getAssets().open(FILE)) {
            byte[] buffer = new byte[4096];
            // read gives -1 at end of stream and never 0 here, because the buffer is not empty, so
            // the > 0 test ends the loop exactly at end of file.
            for (int n; (n = in.read(buffer)) > 0; ) {
                bytes.write(buffer, 0, n);
            }
        }
        // Decodes as UTF-8 whatever the device's default charset is; a parse failure throws before
        // the assignment, leaving any earlier config in place.
        config = new SdkConfig(new JSONObject(new String(bytes.toByteArray(), StandardCharsets.UTF_8)));
        return config;
    }

    private SdkConfig(JSONObject data) throws JSONException {
        this.data = data;
        // appId is required, because getString throws JSONException when it is missing and load
        // fails; fulls and videos are optional.
        appId = data.getString("appId");
        fulls = ads(data.optJSONObject("fulls"));
        videos = ads(data.optJSONObject("videos"));
    }

    /**
     * Each group maps an ad name to an object whose ads array lists placements:
     * {"main":{"ads":[{"placeId":"p1"}]}} gives main one PlacementEntity, p1. A name without ads,
     * or an entry without placeId, throws.
     */
    private static Map<String, AdEntity> ads(JSONObject group) throws JSONException {
        Map<String, AdEntity> map = new LinkedHashMap<>();
        if (group == null) {
            return map;
        }
        for (Iterator<String> names = group.keys(); names.hasNext(); ) {
            String name = names.next();
            AdEntity ad = new AdEntity();
            JSONArray placements = group.getJSONObject(name).getJSONArray("ads");
            for (int i = 0; i < placements.length(); i++) {
                ad.ads.add(new AdEntity.PlacementEntity(placements.getJSONObject(i).getString("placeId")));
            }
            map.put(name, ad);
        }
        return map;
    }

    public float getFloat(String key, float defaultValue) {
        // optDouble falls back to defaultValue when the key is missing or not a number, and the
        // result is then narrowed to float.
        return (float) data.optDouble(key, defaultValue);
    }

    public String getString(String key) {
        // A missing key gives null, not an empty string.
        return data.optString(key, null);
    }

    public JSONObject getData() {
        return data;
    }

    public JSONObject getPaymentDatas() {
        return data.optJSONObject("payment");
    }

    public JSONObject getPaymentData(String billId) {
        JSONObject payments = getPaymentDatas();
        // Null when the config has no payment object or no entry for billId.
        return payments == null ? null : payments.optJSONObject(billId);
    }

    public PaymentEntity.FeeEntity getPaymentEntry(String billId) {
        JSONObject entry = getPaymentData(billId);
        if (entry == null) {
            return null;
        }
        PaymentEntity.FeeEntity fee = new PaymentEntity.FeeEntity();
        // billId falls back to the key it was looked up by; a missing feeValue reads as 0, and a
        // missing title or desc as an empty string.
        fee.billId = entry.optString("billId", billId);
        fee.feeValue = entry.optInt("feeValue");
        fee.title = entry.optString("title");
        fee.desc = entry.optString("desc");
        return fee;
    }
}
