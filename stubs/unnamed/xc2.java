package unnamed;

/** Stand-in for kotlin.LazyThreadSafetyMode, mapped to it by name in ba2. */
public enum xc2 {
    PUBLICATION
}
