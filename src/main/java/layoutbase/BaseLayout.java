package layoutbase;

import android.graphics.RectF;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * A collage grid preset: layout() cuts the unit square into areas (fractions of the collage, kept
 * sorted top to bottom, then left to right). Direction 1 cuts with horizontal lines, 2 with
 * vertical ones.
 */
public abstract class BaseLayout {

    public final int index;
    public final List<RectF> areas = new ArrayList<>();

    public BaseLayout(int index) {
        this.index = index;
        // Every preset starts from the whole collage, so the first cut uses position 0.
        areas.add(new RectF(0f, 0f, 1f, 1f));
    }

    /** How many presets this family holds. */
    public abstract int slotCount();

    /** Cuts the areas for the preset at index. */
    public abstract void layout();

    /** Splits one area in two with a line at ratio of its height (direction 1) or width (2). */
    public void addRatioSlot(int position, int direction, float ratio) {
        // position counts in the sorted order, which changes after every cut, so each later cut
        // must index the new order.
        RectF area = areas.remove(position);
        if (direction == 1) {
            // e.g. a full-height area with ratio 0.3 splits at y = 0.3 into parts 0.3 and 0.7
            // high.
            float y = area.top + area.height() * ratio;
            replace(new RectF(area.left, area.top, area.right, y), new RectF(area.left, y, area.right, area.bottom));
        } else {
            float x = area.left + area.width() * ratio;
            replace(new RectF(area.left, area.top, x, area.bottom), new RectF(x, area.top, area.right, area.bottom));
        }
    }

    /** Cuts one area into count equal parts along the direction. */
    public void addSlot(int position, int count, int direction) {
        if (direction == 1) {
            // count parts need count - 1 lines; count 1 puts the area back whole.
            addSpan(position, count - 1, 0);
        } else {
            addSpan(position, 0, count - 1);
        }
    }

    /** Cuts one area with hLines equally spaced horizontal and vLines vertical lines. */
    public void addSpan(int position, int hLines, int vLines) {
        RectF area = areas.remove(position);
        List<RectF> parts = new ArrayList<>();
        // e.g. hLines 2 in an area 0.6 high gives three rows of 0.2.
        float h = area.height() / (hLines + 1), w = area.width() / (vLines + 1);
        for (int row = 0; row <= hLines; row++) {
            for (int col = 0; col <= vLines; col++) {
                float left = area.left + col * w, top = area.top + row * h;
                parts.add(new RectF(left, top, left + w, top + h));
            }
        }
        replace(parts.toArray(new RectF[0]));
    }

    /** Cuts one area into four with a cross through (hRatio of its width, vRatio of its height). */
    public void addPivot(float hRatio, float vRatio, int position) {
        RectF area = areas.remove(position);
        float x = area.left + area.width() * hRatio, y = area.top + area.height() * vRatio;
        replace(new RectF(area.left, area.top, x, y), new RectF(x, area.top, area.right, y),
                new RectF(area.left, y, x, area.bottom), new RectF(x, y, area.right, area.bottom));
    }

    /** Cuts one area into a centre square framed by four areas turning around it (a spiral). */
    public void addFull(int position) {
        RectF a = areas.remove(position);
        // Thirds of the area: each outer piece spans two thirds one way and one third the other,
        // turning around the centre third.
        float x1 = a.left + a.width() / 3f, x2 = a.left + a.width() * 2f / 3f;
        float y1 = a.top + a.height() / 3f, y2 = a.top + a.height() * 2f / 3f;
        replace(new RectF(a.left, a.top, x2, y1), new RectF(x2, a.top, a.right, y2),
                new RectF(x1, y2, a.right, a.bottom), new RectF(a.left, y1, x1, a.bottom),
                new RectF(x1, y1, x2, y2));
    }

    private void replace(RectF... parts) {
        Collections.addAll(areas, parts);
        // Areas share a row only when their tops are exactly equal floats; tops differing by
        // rounding sort by top alone.
        Collections.sort(areas, (p, q) -> p.top != q.top ? Float.compare(p.top, q.top) : Float.compare(p.left, q.left));
    }
}
