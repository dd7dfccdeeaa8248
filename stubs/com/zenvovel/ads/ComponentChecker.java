package com.zenvovel.ads;

import android.content.ComponentName;
import android.content.Context;
import android.content.pm.PackageManager;

/**
 * Stand-in for the bundled ad SDK's internal manifest component check (not shipped with the app): only the members its
 * own files call.
 */
public final class ComponentChecker {

    public static final ComponentChecker instance = new ComponentChecker();

    private ComponentChecker() {
    }

    /** The component's enabled setting; a component left at its manifest default gives defaultValue. */
    public final boolean isComponentEnabled(Context context, String className, boolean defaultValue) {
        try {
            int state = context.getPackageManager()
                    .getComponentEnabledSetting(new ComponentName(context, className));
            if (state == PackageManager.COMPONENT_ENABLED_STATE_ENABLED) {
                return true;
            }
            if (state == PackageManager.COMPONENT_ENABLED_STATE_DEFAULT) {
                return defaultValue;
            }
            return false;
        } catch (Throwable e) {
            return defaultValue;
        }
    }
}
