package com.zenvovel.ads;

import android.content.Context;
import android.os.Bundle;

import com.google.android.gms.internal.ads.gw1;
import com.zenvovel.ads.events.modules.AdEventModule;

import java.lang.reflect.Constructor;

public final class ModuleLoaderKt {

    /**
     * Creates a module by reflection, which needs a public constructor taking (Context,
     * AdResponse, Bundle).
     */
    public static final AdEventModule loadModule(qa.c_2 moduleClass, Context context, AdResponse adResponse, Bundle extras) {
        AdEventModule module;
        gw1.m(moduleClass, "<this>");
        gw1.m(context, "context");
        gw1.m(adResponse, "adResponse");

        try {
            Constructor<?> constructor = com.bumptech.glide.d_2.I(moduleClass).getConstructor(Context.class, AdResponse.class, Bundle.class);
            module = (AdEventModule) constructor.newInstance(context, adResponse, extras);
        } catch (Throwable e) {
            String message = e.getMessage();
            if (message == null) {
                message = "Caught an exception";
            }

            ZenvovelLog.e(message, e);
            module = (AdEventModule) null;
        }

        return module;
    }

}
