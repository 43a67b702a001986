package unnamed;

/** Stand-in for Guava's ImmutableCollection. */
public class xy1 {
}
