/*
 * Builds its Singletons holder in the constructor, which RennedorApp.onCreate calls, so the
 * PlayerController exists before any activity or service asks for it.
 */
package unnamed;

import android.content.Context;

import javax.inject.Provider;

import dagger.internal.InstanceFactory;

/** The app's component, which the services are injected from. */
public final class AppComponent implements FloatingPlayerServiceInjector, RennedorPlaybackServiceInjector {
    public final Singletons singletons;

    public AppComponent(Context context) {
        this.singletons = new Singletons(context);
    }

    public static final class Singletons {
        /** Provides the one PlayerController. */
        public final Provider playerControllerProvider;

        Singletons(Context context) {
            // InstanceFactory hands back this one object on every get, which is how all callers
            // share one player.
            this.playerControllerProvider = InstanceFactory.create(new PlayerController(context));
        }
    }
}
