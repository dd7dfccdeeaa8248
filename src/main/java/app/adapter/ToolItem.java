/*
 * Immutable pairing of a title string resource, an icon resource and the iType it selects.
 */
package app.adapter;

import com.sollevel.perfectcam.tools.iType;

public final class ToolItem {

    public final int titleRes;

    public final int iconRes;

    public final iType tool;

    public ToolItem(int titleRes, int iconRes, iType iType) {
        this.titleRes = titleRes;
        this.iconRes = iconRes;
        this.tool = iType;
    }

}
