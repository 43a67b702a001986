package unnamed;

/** Stand-in for PlayerControlView's scrub listener: onScrubStop ends a scrub. */
public final class dn3 {
    public final on3 controlView;

    public dn3(on3 controlView) {
        this.controlView = controlView;
    }

    public void onScrubStop(long position, boolean canceled) {
        controlView.scrubbing = false;
        // Seeks without media3's check that the player is non-null.
        if (!canceled) {
            controlView.player.seekTo(position);
        }
        controlView.run();
        controlView.hideTimer.schedule();
    }
}
