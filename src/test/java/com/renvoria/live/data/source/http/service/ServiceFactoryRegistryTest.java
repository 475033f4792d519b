/*
 * Shows that getFactory returns the factory of the first appended class the requested type is
 * assignable to, so the earlier CharSequence entry shadows the later String one, and that a type
 * matching no entry yields null.
 */
package com.renvoria.live.data.source.http.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;

public class ServiceFactoryRegistryTest {
    @Test
    public void firstRegisteredSupertypeWinsAndUnknownIsNull() {
        ServiceFactoryRegistry registry = new ServiceFactoryRegistry();
        ServiceFactory<CharSequence> broad = () -> "broad";
        ServiceFactory<String> narrow = () -> "narrow";
        registry.append(CharSequence.class, broad);
        registry.append(String.class, narrow);
        assertEquals("broad", registry.getFactory(String.class).create());
        assertNull(registry.getFactory(Integer.class));
    }
}
