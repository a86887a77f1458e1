/*
 * Maps a JSON array index to a string in one of three ways selected by mode, so callers can turn
 * an array into a list of strings by applying it to each index.
 */
package app.series;

import com.google.ads.interactivemedia.v3.impl.u_2;
import functions.ResultCallback;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class JsonStringMapper implements ResultCallback {

  // 0: plain strings, 1: "name" of objects or plain strings, else: longs as strings
  public final int mode;
  public final JSONArray array;

  public JsonStringMapper(JSONArray array, int mode) {
    this.mode = mode;
    this.array = array;
  }

  @Override
  public final Object apply(Object value) {
    // The argument must be an Integer array index.
    int index = (Integer) value;
    switch (mode) {
      case 0:
        // org.json's optString returns an empty string for a missing index, so this mode never
        // fails.
        return this.array.optString(index);
      case 1: {
        JSONObject object = this.array.optJSONObject(index);
        if (object != null) {
          // Objects give their name value; anything without one falls back to the element's string
          // form.
          String name = u_2.t("name", object);
          if (name != null) {
            return name;
          }
        }
        return this.array.optString(index);
      }
      default:
        try {
          // A number such as 12345 becomes "12345". getLong throws JSONException for a missing or
          // non-numeric element, which is rethrown unchecked.
          return String.valueOf(this.array.getLong(index));
        } catch (JSONException e) {
          throw sneakyThrow(e);
        }
    }
  }

  // Rethrows a checked exception without declaring it.
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    throw (T) thrown;
  }

}
