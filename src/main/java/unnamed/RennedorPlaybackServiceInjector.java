package unnamed;

/** RennedorPlaybackService's injector type; the app's component AppComponent is one. */
public interface RennedorPlaybackServiceInjector {
}
