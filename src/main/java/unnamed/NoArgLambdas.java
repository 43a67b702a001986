/*
 * invoke branches on the id fixed at construction. Only 27 is handled; any other id throws
 * IllegalStateException.
 */
package unnamed;

import com.rennedor.app.feature.wallet.WalletRoute;

import kotlin.jvm.functions.Function0;
import kotlinx.serialization.internal.ObjectSerializer;

/** The app's group of no-argument lambdas; 27 makes WalletRoute's serializer. */
public final class NoArgLambdas implements Function0 {
    private final int id;

    public NoArgLambdas(int id) {
        this.id = id;
    }

    @Override
    public Object invoke() {
        if (id == 27) {
            // The serial name given here is the class name that WalletRouteTest expects.
            return new ObjectSerializer("com.rennedor.app.feature.wallet.WalletRoute", WalletRoute.INSTANCE);
        }
        throw new IllegalStateException("No lambda " + id);
    }
}
