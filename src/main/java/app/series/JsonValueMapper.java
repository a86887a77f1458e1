/*
 * Maps a key string to a value read from one captured JSONObject, with kind choosing the read: the
 * nested object, that object paired with its key in K1.a_2, the string passed to HostNames.j, a
 * long, or a checked FavoriteUpdate paired with its key. Every kind other than 0 to 3 takes the
 * FavoriteUpdate path.
 */
package app.series;

import app.util3.HostNames;
import org.json.JSONObject;

public final class JsonValueMapper implements X1.l_2 {
    public final int kind;
    public final JSONObject json;
    public JsonValueMapper(JSONObject jSONObject, int i) {
        kind = i;
        json = jSONObject;
    }
    @Override
    public final Object b(Object obj) {
        switch (kind) {
            case 0:
                return json.optJSONObject((String) obj);
            case 1: {
                String key = (String) obj;
                JSONObject jSONObject = json.optJSONObject(key);
                return jSONObject != null ? new K1.a_2(key, jSONObject) : null;
            }
            case 2: {
                String key = (String) obj;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(key, "it");
                return HostNames.j(json.optString(key));
            }
            case 3: {
                String key = (String) obj;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(key, "it");
                // optLong yields 0 when the key is missing or not numeric, and the long is boxed
                // because b returns Object.
                return json.optLong(key, 0L);
            }
            default: {
                String str2 = (String) obj;
                JSONObject jSONObject2 = json.optJSONObject(str2);
                Object obj2;
                try {
                    if (jSONObject2 == null) {
                        throw new IllegalArgumentException("Failed requirement.");
                    }
                    int total = jSONObject2.getInt("total");
                    int seen = jSONObject2.getInt("seen");
                    long checkedAt = jSONObject2.getLong("checkedAt");
                    // All three fields must exist and be numeric or getInt and getLong throw;
                    // total and seen must be at least 1 and checkedAt non-negative, so total 10
                    // with seen 0 is rejected.
                    if (total <= 0 || seen <= 0 || checkedAt < 0L) {
                        throw new IllegalArgumentException("Failed requirement.");
                    }
                    obj2 = new FavoriteUpdate(total, seen, checkedAt);
                } catch (Throwable e) {
                    obj2 = com.google.ads.interactivemedia.v3.impl.u_2.f(e);
                }
                // A K1.b_2 from the catch becomes null, and null gives a null result instead of a
                // K1.a_2.
                FavoriteUpdate favoriteUpdate = (FavoriteUpdate) (obj2 instanceof K1.b_2 ? null : obj2);
                return favoriteUpdate != null ? new K1.a_2(str2, favoriteUpdate) : null;
            }
        }
    }
}
