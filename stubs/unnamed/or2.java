package unnamed;

/** Stand-in for media3's MediaSession.ControllerInfo: who asks for the session. */
public final class or2 {
    public final String packageName;
    public final int uid;

    public or2(String packageName, int uid) {
        this.packageName = packageName;
        this.uid = uid;
    }
}
