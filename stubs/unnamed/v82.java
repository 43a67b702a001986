package unnamed;

import kotlin.ranges.RangesKt;

/** Stand-in for kotlin.ranges: q and p coerce a value into a range. Hands on to kotlin-stdlib. */
public final class v82 {
    public static int q(int value, int min, int max) {
        return RangesKt.coerceIn(value, min, max);
    }

    public static float p(float value, float min, float max) {
        return RangesKt.coerceIn(value, min, max);
    }
}
