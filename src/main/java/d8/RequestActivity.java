package d8;

import android.util.Log;

import androidx.appcompat.app.AppCompatActivity;

import com.altetix.table.R;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;

import okhttp3.Request;
import okhttp3.Response;

/**
 * A screen that sends one GET request to the url in R.string.more_apps_url and gets the JSON answer
 * on the main thread.
 */
public abstract class RequestActivity extends AppCompatActivity {

    public b2.GetRequest<?> request;

    /**
     * Called on the main thread, once per parsed response; never called when the request or the
     * parsing fails.
     */
    public abstract void onResponse(i2.JsonNode response);

    // Sends the request on the shared executor through the shared client; failures are only logged.
    public void sendRequest() {
        Request httpRequest = request.toRequest(getString(R.string.more_apps_url));
        g2.RequestQueue.executor.execute(() -> {
            try (Response response = g2.SharedClient.client.okHttpClient.newCall(httpRequest).execute()) {
                // The status code is not checked: any body is parsed as a JSON object, and a body
                // that is not one is logged like a network failure.
                i2.JsonNode json = new i2.JsonNode(new JSONObject(response.body().string()));
                runOnUiThread(() -> onResponse(json));
            } catch (IOException | JSONException e) {
                Log.e("RequestActivity", "Request to " + httpRequest.url() + " failed", e);
            }
        });
    }
}
