/*
 * Creates an ad event module from its Kotlin class by reflection. It calls a public constructor
 * that takes a Context, an AdResponse and a Bundle of extras.
 */
package com.zenvovel.ads;

import android.content.Context;
import android.os.Bundle;

import kotlin.jvm.internal.Intrinsics;
import com.zenvovel.ads.events.modules.AdEventModule;

import java.lang.reflect.Constructor;

public final class ModuleLoaderKt {

    public static final AdEventModule loadModule(kotlin.reflect.KClass<?> moduleClass, Context context, AdResponse adResponse, Bundle extras) {
        AdEventModule module;
        Intrinsics.checkNotNullParameter(moduleClass, "<this>");
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(adResponse, "adResponse");

        try {
            // getConstructor finds only public constructors with exactly these parameter types. A
            // module class without one fails at this line.
            Constructor<?> constructor = kotlin.jvm.JvmClassMappingKt.getJavaClass(moduleClass).getConstructor(Context.class, AdResponse.class, Bundle.class);
            module = (AdEventModule) constructor.newInstance(context, adResponse, extras);
        } catch (Throwable e) {
            String message = e.getMessage();
            if (message == null) {
                // Some throwables have no message, so a fixed text is logged in its place.
                message = "Caught an exception";
            }

            ZenvovelLog.e(message, e);
            module = (AdEventModule) null;
        }

        return module;
    }

}
