package unnamed;

import android.app.Service;

/** Stand-in for Hilt's service component manager: a service gets the component of its Application. */
public final class gf4 {
    private final Service service;

    public gf4(Service service) {
        this.service = service;
    }

    public Object c() {
        return ((um1) service.getApplication()).c();
    }
}
