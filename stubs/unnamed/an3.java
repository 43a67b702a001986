package unnamed;

/** Stand-in for media3's Player: g0 pauses, y stops; a Listener hears when playing starts or stops. */
public interface an3 {
    void g0();

    void y();

    interface Listener {
        void onIsPlayingChanged(boolean isPlaying);
    }
}
