package collage;

import android.graphics.RectF;

import java.util.ArrayList;
import java.util.List;

/**
 * A collage grid: one area per photo in unit coordinates (0..1). The photos fill rows of near
 * equal size; variant 1 turns the rows into columns.
 */
public final class CollageLayout {
    public final List<RectF> areas = new ArrayList<>();

    public CollageLayout(int photoCount, int variant) {
        // rows = round(sqrt(n)). 5 photos give 2 rows. 0 photos give no rows and no areas.
        int rows = (int) Math.round(Math.sqrt(photoCount));
        int placed = 0;
        for (int r = 0; r < rows; r++) {
            // The photos left are shared over the rows left, and later rows take the remainder. 5
            // photos in 2 rows give 2, then 3, and every photo is placed.
            int inRow = (photoCount - placed) / (rows - r);
            for (int c = 0; c < inRow; c++) {
                RectF area = new RectF((float) c / inRow, (float) r / rows, (float) (c + 1) / inRow, (float) (r + 1) / rows);
                // Swapping x and y turns each row into a column.
                areas.add(variant == 1 ? new RectF(area.top, area.left, area.bottom, area.right) : area);
            }
            placed += inRow;
        }
    }

    public int getPhotoCount() {
        return areas.size();
    }

    /** The layouts offered for a number of photos (2 to 15). */
    public static List<CollageLayout> forCount(int photoCount) {
        List<CollageLayout> layouts = new ArrayList<>();
        layouts.add(new CollageLayout(photoCount, 0));
        layouts.add(new CollageLayout(photoCount, 1));
        return layouts;
    }
}
