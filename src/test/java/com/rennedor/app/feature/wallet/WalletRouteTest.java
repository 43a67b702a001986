/*
 * Checks that serializer returns one instance, names the route by its class name, and writes it as
 * an empty JSON object that reads back as INSTANCE. It also checks that a separately constructed
 * WalletRoute equals INSTANCE and has the same hash code.
 */
package com.rennedor.app.feature.wallet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.json.Json;

import org.junit.Test;

public class WalletRouteTest {
    @Test
    public void serializerIsMadeOnceAndRoundTripsTheRoute() {
        KSerializer serializer = WalletRoute.INSTANCE.serializer();
        assertSame(serializer, WalletRoute.INSTANCE.serializer());
        assertEquals("com.rennedor.app.feature.wallet.WalletRoute", serializer.getDescriptor().getSerialName());
        // The route has no properties, so the encoded object is empty.
        assertEquals("{}", Json.Default.encodeToString(serializer, WalletRoute.INSTANCE));
        assertSame(WalletRoute.INSTANCE, Json.Default.decodeFromString(serializer, "{}"));
    }

    @Test
    public void everyWalletRouteIsTheSameValue() {
        WalletRoute copy = new WalletRoute();
        assertEquals(WalletRoute.INSTANCE, copy);
        assertEquals(WalletRoute.INSTANCE.hashCode(), copy.hashCode());
    }
}
