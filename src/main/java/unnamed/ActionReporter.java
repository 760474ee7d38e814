/*
 * Logs an action and its value as one debug line under the tag ActionReporter.
 */
package unnamed;

import com.lorvaria.base.utils.LogUtils;

public final class ActionReporter {
    public static void report(String action, String value) {
        LogUtils.d("ActionReporter", action + " " + value);
    }
}
