package unnamed;

/** Stand-in for media3's Assertions: checkArgument checks an argument. */
public final class xi5 {
    public static void checkArgument(boolean expression) {
        if (!expression) {
            throw new IllegalArgumentException();
        }
    }
}
