package unnamed;

import android.os.Build;

import java.util.Formatter;

/** Stand-in for media3's Util: SDK_INT is the SDK level, getStringForTime formats a time. */
public final class aa5 {
    public static final int SDK_INT = Build.VERSION.SDK_INT;

    /** The time as m:ss, or h:mm:ss from an hour up. */
    public static String getStringForTime(StringBuilder builder, Formatter formatter, long timeMs) {
        long seconds = timeMs / 1000;
        builder.setLength(0);
        // Negative times get no minus sign, unlike media3's Util.getStringForTime.
        return seconds >= 3600
                ? formatter.format("%d:%02d:%02d", seconds / 3600, seconds / 60 % 60, seconds % 60).toString()
                : formatter.format("%d:%02d", seconds / 60, seconds % 60).toString();
    }
}
