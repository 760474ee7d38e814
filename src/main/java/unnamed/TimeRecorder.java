/*
 * One shared instance that only logs each recorded time as a debug line; nothing is stored.
 */
package unnamed;

import com.lorvaria.base.utils.LogUtils;

public final class TimeRecorder {
    private static final TimeRecorder INSTANCE = new TimeRecorder();

    public static TimeRecorder getInstance() {
        return INSTANCE;
    }

    public void recordTime(long time) {
        LogUtils.d("TimeRecorder", String.valueOf(time));
    }
}
