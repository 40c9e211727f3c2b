/*
 * Reads the favourite list of one type from preferences, parsing each JSON object into a PoiBean.
 */
package com.zalbedor.gz2003.entity;

import com.zalbedor.gz2003.net.util.SharePreferenceUtils;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * Favourite places, kept in preferences as a JSON array per list type under "favorite_list_" + type.
 */
public class ListCacheConfig {

    public static List<PoiBean> getFavoriteList(int type) {
        List<PoiBean> list = new ArrayList<>();
        try {
            JSONArray array = new JSONArray((String) SharePreferenceUtils.get("favorite_list_" + type, "[]"));
            for (int i = 0; i < array.length(); i++) {
                JSONObject item = array.getJSONObject(i);
                // optString and optDouble tolerate missing keys, giving empty text and NaN. A
                // non-object element stops the loop and keeps the entries read so far, while
                // unparseable text gives an empty list.
                list.add(new PoiBean(item.optString("name"), item.optString("address"), item.optString("city"),
                        item.optDouble("latitude"), item.optDouble("longitude")));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return list;
    }
}
