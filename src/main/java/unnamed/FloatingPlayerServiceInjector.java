package unnamed;

/** FloatingPlayerService's injector type; AppComponent is one. */
public interface FloatingPlayerServiceInjector {
}
