package dagger.hilt.android.internal.managers;

import android.app.Service;

import dagger.hilt.internal.GeneratedComponentManager;

/** Stand-in for Hilt's service component manager: a service gets the component of its Application. */
public final class ServiceComponentManager {
    private final Service service;

    public ServiceComponentManager(Service service) {
        this.service = service;
    }

    public Object generatedComponent() {
        // Gives the application component itself; Hilt builds a separate service component.
        return ((GeneratedComponentManager) service.getApplication()).generatedComponent();
    }
}
