// Stands in for com.google.gson.Gson under its shrunk name d.c.e.j_2, as the old app's Java calls it:
// the 17-argument constructor (Gson's package-private one: excluder, field naming, instance creators,
// the eight flags, long policy, date pattern, date/time styles, the factory lists) is handed on to a
// GsonBuilder with the same settings; b(json, type) = fromJson, g(object) = toJson.
package d.c.e;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.util.List;
import java.util.Map;

public final class j_2 {
    public final Gson gson;

    public j_2() {
        gson = new Gson();
    }

    public j_2(d.c.e.c0.o excluder, c_2 fieldNaming, Map<?, ?> instanceCreators, boolean serializeNulls,
               boolean complexMapKeys, boolean generateNonExecutableJson, boolean htmlSafe, boolean prettyPrinting,
               boolean lenient, boolean serializeSpecialFloats, x longPolicy, String datePattern, int dateStyle,
               int timeStyle, List<?> factories, List<?> hierarchyFactories, List<?> allFactories) {
        GsonBuilder builder = new GsonBuilder().setFieldNamingPolicy(fieldNaming.policy)
                .setLongSerializationPolicy(longPolicy.policy).setDateFormat(dateStyle, timeStyle);
        if (serializeNulls) builder.serializeNulls();
        if (complexMapKeys) builder.enableComplexMapKeySerialization();
        if (generateNonExecutableJson) builder.generateNonExecutableJson();
        if (!htmlSafe) builder.disableHtmlEscaping();
        if (prettyPrinting) builder.setPrettyPrinting();
        if (lenient) builder.setLenient();
        if (serializeSpecialFloats) builder.serializeSpecialFloatingPointValues();
        if (datePattern != null) builder.setDateFormat(datePattern);
        for (Object factory : allFactories) builder.registerTypeAdapterFactory((a0) factory);
        gson = builder.create();
    }

    public <T> T b(String json, Class<T> type) {
        return gson.fromJson(json, type);
    }

    public String g(Object value) {
        return gson.toJson(value);
    }
}
