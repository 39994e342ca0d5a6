// Stands in for Firebase Remote Config's ConfigContainer under the old app's shrunk name
// d.c.d.z.r.k_2: its configs (a JSON object of key to value), fetch time, experiments and
// personalization; b() = its builder (fields a, b, c, d_4).
package d.c.d.z.r;

import java.util.Date;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class k_2 {
    public final JSONObject configs;
    public final Date fetchTime;
    public final JSONArray experiments;
    public final JSONObject personalization;

    public k_2(JSONObject configs, Date fetchTime, JSONArray experiments, JSONObject personalization) throws JSONException {
        this.configs = new JSONObject(configs.toString());
        this.fetchTime = fetchTime;
        this.experiments = experiments;
        this.personalization = personalization;
    }

    public static b_2 b() {
        return new b_2();
    }

    public static final class b_2 {
        public JSONObject a = new JSONObject();
        public Date b = new Date(0L);
        public JSONArray c = new JSONArray();
        public JSONObject d_4 = new JSONObject();
    }
}
