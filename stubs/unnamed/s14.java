package unnamed;

/** Stand-in for Guava's empty ImmutableList, EMPTY. */
public final class s14 {
    public static final s14 EMPTY = new s14();
}
