/*
 * Picks one of eight fixed addRatioSlot calls by the index passed to the base constructor, with
 * the ratio field fixed at 0.5f at construction.
 */
package app.layout;

import layoutbase.BaseLayout;

public final class RatioLayout extends BaseLayout {

    public final float ratio;

    public RatioLayout(int index) {
        super(index);
        this.ratio = 0.5f;
    }

    @Override
    public final int slotCount() {
        // Eight matches the explicit index cases 0 to 7 in layout().
        return 8;
    }

    @Override
    public final void layout() {
        switch (index) {
            case 0:
                addRatioSlot(0, 1, ratio);
                break;
            case 1:
                addRatioSlot(0, 2, ratio);
                break;
            case 2:
                addRatioSlot(0, 1, 1f / 3f);
                break;
            case 3:
                addRatioSlot(0, 1, 2f / 3f);
                break;
            case 4:
                addRatioSlot(0, 2, 1f / 3f);
                break;
            case 5:
                addRatioSlot(0, 2, 2f / 3f);
                break;
            case 6:
                addRatioSlot(0, 1, 0.5f);
                break;
            case 7:
                addRatioSlot(0, 2, 0.5f);
                break;
            // Any index outside 0 to 7, negative included, falls back to the case 0 call, which
            // case 6 also issues because ratio is 0.5f.
            default:
                addRatioSlot(0, 1, ratio);
                break;
        }
    }
}
