package unnamed;

/** Stand-in for media3's caching bitmap loader; nothing here loads a bitmap. */
public final class n02 {
    public n02(int kind, lp0 loader) {
    }
}
