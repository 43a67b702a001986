package unnamed;

/** Stand-in for Dagger's InstanceFactory: provides the one instance it was given. */
public final class d12 implements nw3, ow3 {
    private final Object instance;

    public d12(Object instance) {
        this.instance = instance;
    }

    @Override
    public Object get() {
        return instance;
    }
}
