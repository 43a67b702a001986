package unnamed;

import kotlin.Lazy;

/** Stand-in for kotlin.Lazy: getValue() is the wrapped lazy's value. */
public final class q82 {
    private final Lazy lazy;

    public q82(Lazy lazy) {
        this.lazy = lazy;
    }

    public Object getValue() {
        return lazy.getValue();
    }
}
