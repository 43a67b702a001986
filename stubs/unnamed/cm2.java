package unnamed;

import kotlin.math.MathKt;

/** Stand-in for kotlin.math: L rounds to the nearest int. Hands on to kotlin-stdlib. */
public final class cm2 {
    public static int L(float value) {
        return MathKt.roundToInt(value);
    }
}
