package unnamed;

/** FloatingPlayerService's injector type; the app's component io0 is one. */
public interface sf1 {
}
