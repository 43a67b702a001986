package unnamed;

/** FloatingPlayerService's injector type; the app's component AppComponent is one. */
public interface FloatingPlayerServiceInjector {
}
