/*
 * Loads and saves the search history as one JSON array string in preferences, keeping the list's
 * order.
 */
package base.main.app.util;

import com.zalbedor.gz2003.net.util.SharePreferenceUtils;

import org.json.JSONArray;
import org.json.JSONException;

import java.util.ArrayList;
import java.util.List;

/**
 * Search history, newest first, kept in preferences as a JSON array.
 */
public class HistoryStore {

    private static final String KEY = "search_history";

    public static List<String> load() {
        List<String> list = new ArrayList<>();
        try {
            // A missing key reads as an empty array. Stored text that fails to parse leaves the
            // returned list empty.
            JSONArray array = new JSONArray((String) SharePreferenceUtils.get(KEY, "[]"));
            for (int i = 0; i < array.length(); i++) {
                list.add(array.getString(i));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return list;
    }

    /**
     * null clears the history.
     */
    public static void save(List<String> list) {
        // Overwrites the whole stored array, so the list must be complete, not just the new
        // entries.
        SharePreferenceUtils.put(KEY, list == null ? "[]" : new JSONArray(list).toString());
    }
}
