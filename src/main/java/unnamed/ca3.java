package unnamed;

/** RennedorPlaybackService's injector type; the app's component io0 is one. */
public interface ca3 {
}
