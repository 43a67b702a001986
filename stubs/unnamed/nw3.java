package unnamed;

/** Stand-in for javax.inject.Provider. */
public interface nw3 {
    Object get();
}
