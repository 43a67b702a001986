package unnamed;

/** Stand-in for media3's TimeBar. */
public interface b15 {
    void setAdGroupTimesMs(long[] adGroupTimesMs, boolean[] playedAdGroups, int adGroupCount);

    void addListener(dn3 listener);

    void setPosition(long position);

    void setBufferedPosition(long bufferedPosition);

    void setDuration(long duration);

    long getPreferredUpdateDelay();
}
