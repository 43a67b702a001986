/*
 * A serializable singleton route with no state. Every WalletRoute equals every other, the hash
 * code is a fixed constant, and toString gives the bare class name. Its serializer is built once
 * and then shared by all callers through a lazy holder.
 */
package com.rennedor.app.feature.wallet;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.Serializable;

import unnamed.NoArgLambdas;

@Serializable
public final class WalletRoute {
    public static final WalletRoute INSTANCE = new WalletRoute();
    public static final Lazy cachedSerializer;

    static {
        // The serializer is created lazily on first use
        NoArgLambdas serializerFactory = new NoArgLambdas(27);
        // PUBLICATION mode lets several threads run the factory at the same time, but only the
        // first stored result is kept and returned to every caller.
        cachedSerializer = LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, serializerFactory);
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof WalletRoute)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return -1910446158;
    }

    public final KSerializer serializer() {
        return (KSerializer) cachedSerializer.getValue();
    }

    @Override
    public final String toString() {
        return "WalletRoute";
    }
}
