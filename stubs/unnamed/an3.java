package unnamed;

/** Stand-in for media3's Player: a Listener hears when playing starts or stops. */
public interface an3 {
    void pause();

    void stop();

    interface Listener {
        void onIsPlayingChanged(boolean isPlaying);
    }
}
