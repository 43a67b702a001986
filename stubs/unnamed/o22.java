package unnamed;

import kotlin.jvm.internal.Intrinsics;

/** Stand-in for kotlin's Intrinsics: X reports a lateinit property that was never set. Hands on to kotlin-stdlib. */
public final class o22 {
    public static void X(String propertyName) {
        Intrinsics.throwUninitializedPropertyAccessException(propertyName);
    }
}
