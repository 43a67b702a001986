package unnamed;

/** Stand-in for media3's Assertions: E checks an argument. */
public final class xi5 {
    public static void E(boolean expression) {
        if (!expression) {
            throw new IllegalArgumentException();
        }
    }
}
