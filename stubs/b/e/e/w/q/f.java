// Stand-in for a set of Firebase Remote Config values (b.e.e.w.q.f) and when they were fetched.
package b.e.e.w.q;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.Date;

public final class f {
    // The fetch time of the defaults
    public static final Date f = new Date(0L);

    public final JSONObject b;
    public final Date fetchTime;

    /**
     * The experiments and the personalization metadata are dropped, whereas the Remote Config
     * container keeps both.
     */
    public f(JSONObject configs, Date fetchTime, JSONArray abtExperiments, JSONObject personalizationMetadata) throws JSONException {
        this.b = new JSONObject(configs.toString());
        this.fetchTime = fetchTime;
    }
}
