package unnamed;

/** Stand-in for Dagger's own Provider type, a javax.inject.Provider too. */
public interface ow3 extends nw3 {
}
