package unnamed;

/** Stand-in for Guava's ImmutableList: m is the empty one. */
public final class az1 {
    public static final xy1 m = new xy1();
}
