/*
 * Builds an AdjustState and fills its titles with one localized bar name per bar the type uses:
 * two names for types 3, 9 and 10, three for type 5, and a single value name for any other type.
 */
package adjustment;

import android.content.Context;

import com.sollevel.perfectcam.R;

import java.util.ArrayList;

/**
 * An AdjustState with the bar titles of its type.
 */
public class AdjustGroup extends AdjustState {
    public AdjustGroup(Context context, int type, ArrayList items) {
        super(type, items);
        int[] names;
        switch (type) {
            case 3: names = new int[]{R.string.highlight, R.string.shadow}; break;
            case 5: names = new int[]{R.string.red, R.string.green, R.string.blue_channel}; break;
            case 9: names = new int[]{R.string.start, R.string.end}; break;
            case 10: names = new int[]{R.string.temperature, R.string.tint}; break;
            default: names = new int[]{R.string.value}; break;
        }
        // Titles are appended after super() has run, so the list starts empty and its order
        // follows the names array.
        for (int name : names) {
            titles.add(context.getString(name));
        }
    }
}
