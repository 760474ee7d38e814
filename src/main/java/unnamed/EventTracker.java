/*
 * Logs an event and its two key-value pairs as one debug line; any null prints as "null".
 */
package unnamed;

import com.lorvaria.base.utils.LogUtils;

public final class EventTracker {
    public static void track(String event, String key1, String value1, String key2, String value2) {
        LogUtils.d("EventTracker", event + " " + key1 + "=" + value1 + " " + key2 + "=" + value2);
    }
}
