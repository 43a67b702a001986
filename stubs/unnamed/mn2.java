package unnamed;

/** Stand-in for media3's default MediaSession callback; nothing here asks it anything. */
public final class mn2 {
    public mn2(int kind) {
    }
}
