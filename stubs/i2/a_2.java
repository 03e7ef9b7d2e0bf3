// Stands in for the networking library's JSON object; org.json does the work.
package i2;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;

public class a_2 {
    final JSONObject json;

    public a_2(JSONObject json) {
        this.json = json;
    }

    public ArrayList<a_2> a(String name) {
        ArrayList<a_2> items = new ArrayList<>();
        JSONArray array = json.optJSONArray(name);
        for (int i = 0; array != null && i < array.length(); i++) {
            items.add(new a_2(array.optJSONObject(i)));
        }
        return items;
    }

    public String c(String name) {
        return json.optString(name);
    }
}
