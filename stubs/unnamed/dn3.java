package unnamed;

/** Stand-in for PlayerControlView's scrub listener: a ends a scrub. */
public final class dn3 {
    public final on3 l;

    public dn3(on3 controlView) {
        this.l = controlView;
    }

    public void a(long position, boolean canceled) {
        l.B0 = false;
        if (!canceled) {
            l.player.seekTo(position);
        }
        l.run();
        l.l.e();
    }
}
