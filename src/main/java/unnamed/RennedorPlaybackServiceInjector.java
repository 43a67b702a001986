package unnamed;

/** RennedorPlaybackService's injector type; AppComponent is one. */
public interface RennedorPlaybackServiceInjector {
}
