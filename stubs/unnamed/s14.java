package unnamed;

/** Stand-in for Guava's empty ImmutableList, p. */
public final class s14 {
    public static final s14 p = new s14();
}
