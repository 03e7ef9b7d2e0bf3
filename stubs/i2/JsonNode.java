// Stands in for the networking library's JSON object; org.json does the work.
package i2;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;

public class JsonNode {
    final JSONObject json;

    public JsonNode(JSONObject json) {
        this.json = json;
    }

    public ArrayList<JsonNode> getObjects(String name) {
        ArrayList<JsonNode> items = new ArrayList<>();
        JSONArray array = json.optJSONArray(name);
        for (int i = 0; array != null && i < array.length(); i++) {
            items.add(new JsonNode(array.optJSONObject(i)));
        }
        return items;
    }

    public String getString(String name) {
        return json.optString(name);
    }
}
