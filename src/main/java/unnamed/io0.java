package unnamed;

import android.content.Context;

import javax.inject.Provider;

import dagger.internal.InstanceFactory;

/** The app's component, which the services are injected from; a holds the app-wide singletons. */
public final class io0 implements sf1, ca3 {
    public final Singletons a;

    public io0(Context context) {
        this.a = new Singletons(context);
    }

    public static final class Singletons {
        /** Provides the one lo3. */
        public final Provider N;

        Singletons(Context context) {
            this.N = InstanceFactory.create(new lo3(context));
        }
    }
}
