package com.zenvovel.ads;

import java.util.HashMap;
import java.util.Map;
import kotlin.jvm.JvmClassMappingKt;
import kotlin.reflect.KClass;

/**
 * Stand-in for the bundled ad SDK's internal service locator (not shipped with the app): only the members its
 * own files call.
 */
public final class ServiceLocator {

    private static final Map<KClass<?>, Object> services = new HashMap<>();

    private ServiceLocator() {
    }

    /** One shared instance per class, made with its no-argument constructor on first use. */
    public static synchronized <T> T get(KClass<T> type) {
        Object service = services.get(type);
        if (service == null) {
            try {
                service = JvmClassMappingKt.getJavaClass(type).getDeclaredConstructor().newInstance();
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
            services.put(type, service);
        }
        return (T) service;
    }
}
