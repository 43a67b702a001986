package unnamed;

import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.jvm.functions.Function0;

/** Stand-in for kotlin's lazy(mode, initializer). Hands on to kotlin-stdlib. */
public final class ba2 {
    public static q82 L(xc2 mode, Function0 initializer) {
        return new q82(LazyKt.lazy(LazyThreadSafetyMode.valueOf(mode.name()), initializer));
    }
}
