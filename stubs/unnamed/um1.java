package unnamed;

/** Stand-in for Hilt's generated component manager: c() gives the component. */
public interface um1 {
    Object c();
}
