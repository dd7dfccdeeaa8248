/*
 * RecyclerView adapter for colour swatches, working in one of two modes fixed by the constructor
 * used. Mode 0 lists single ColorValue swatches and reports taps through ColorViewHolder to a
 * ColorCallback. Mode 1 lists IntPair colour pairs drawn in a circle. Each constructor parses a
 * hard-coded hex list into items, and view creation and binding switch on mode, so the holder type
 * and item type stay matched. The public selected index is shared with ColorViewHolder, which
 * writes it on a tap and asks for rebinds; mode 0 binding reads it to draw the highlight stroke.
 */
package app.adapter;

import androidx.core.content.ContextCompat;
import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.sollevel.perfectcam.R;
import com.sollevel.perfectcam.views.CircleView;
import com.sollevel.perfectcam.views.CornerLayout;

import java.util.ArrayList;

public final class ImageAdapter extends RecyclerView.Adapter {
    /**
     * 0 selects single swatches and ColorViewHolder; any other value, 1 from the pair constructor,
     * selects pairs and ColorPairViewHolder.
     */
    public final int mode;
    public final Context context;
    /**
     * Holds a ColorPicker in mode 1 or a ColorCallback in mode 0; ColorViewHolder casts it to
     * ColorCallback when a row is tapped.
     */
    public final Object listener;
    public final boolean useStroke;
    /**
     * Untyped list: it holds ColorValue items in mode 0 and IntPair items in mode 1, and binding
     * casts according to mode.
     */
    public final ArrayList items;
    /**
     * Highlighted row: starts at 1 in pair mode and 0 in single mode. Only mode 0 binding draws a
     * stroke from it.
     */
    public int selected;

    /**
     * Pair-mode constructor: it builds each pair by reading two parallel string lists at the same
     * index.
     */
    public ImageAdapter(Context context, ColorPicker listener, boolean useStroke) {
        mode = 1;
        this.items = new ArrayList();
        this.selected = 1;
        this.context = context;
        this.listener = listener;
        this.useStroke = useStroke;
        // Supplies the first colour of each pair.
        ArrayList arrays1 = new ArrayList();
        arrays1.add("#f8f8f8");
        arrays1.add("#f9ca24");
        arrays1.add("#f0932b");
        arrays1.add("#eb4d4b");
        arrays1.add("#6ab04c");
        arrays1.add("#c7ecee");
        arrays1.add("#22a6b3");
        arrays1.add("#be2edd");
        arrays1.add("#4834d4");
        arrays1.add("#130f40");
        arrays1.add("#535c68");
        arrays1.add("#0097e6");
        arrays1.add("#8c7ae6");
        arrays1.add("#e1b12c");
        arrays1.add("#44bd32");
        arrays1.add("#40739e");
        arrays1.add("#c23616");
        arrays1.add("#dcdde1");
        arrays1.add("#718093");
        arrays1.add("#192a56");
        arrays1.add("#2f3640");
        arrays1.add("#F97F51");
        arrays1.add("#1B9CFC");
        arrays1.add("#F8EFBA");
        arrays1.add("#58B19F");
        arrays1.add("#2C3A47");
        arrays1.add("#6D214F");
        arrays1.add("#182C61");
        arrays1.add("#FC427B");
        arrays1.add("#BDC581");
        arrays1.add("#82589F");
        arrays1.add("#c56cf0");
        arrays1.add("#ffb8b8");
        arrays1.add("#ff3838");
        arrays1.add("#ff9f1a");
        arrays1.add("#fff200");
        arrays1.add("#3ae374");
        arrays1.add("#67e6dc");
        arrays1.add("#17c0eb");
        arrays1.add("#7158e2");
        arrays1.add("#3d3d3d");
        arrays1.add("#2c2c54");
        arrays1.add("#474787");
        arrays1.add("#aaa69d");
        arrays1.add("#227093");
        arrays1.add("#218c74");
        arrays1.add("#b33939");
        arrays1.add("#cd6133");
        arrays1.add("#84817a");
        arrays1.add("#cc8e35");
        arrays1.add("#ccae62");
        arrays1.add("#F79F1F");
        arrays1.add("#A3CB38");
        arrays1.add("#1289A7");
        arrays1.add("#D980FA");
        arrays1.add("#B53471");
        arrays1.add("#EA2027");
        arrays1.add("#006266");
        arrays1.add("#1B1464");
        arrays1.add("#5758BB");
        arrays1.add("#6F1E51");
        // Supplies the second colour of each pair; it is read at the same indices as arrays1, so
        // it must be at least as long over the loop's range.
        ArrayList arrays2 = new ArrayList();
        arrays2.add("#ffffff");
        arrays2.add("#f6e58d");
        arrays2.add("#ffbe76");
        arrays2.add("#ff7979");
        arrays2.add("#badc58");
        arrays2.add("#dff9fb");
        arrays2.add("#7ed6df");
        arrays2.add("#e056fd");
        arrays2.add("#686de0");
        arrays2.add("#30336b");
        arrays2.add("#95afc0");
        arrays2.add("#00a8ff");
        arrays2.add("#9c88ff");
        arrays2.add("#fbc531");
        arrays2.add("#4cd137");
        arrays2.add("#487eb0");
        arrays2.add("#e84118");
        arrays2.add("#f5f6fa");
        arrays2.add("#7f8fa6");
        arrays2.add("#273c75");
        arrays2.add("#353b48");
        arrays2.add("#FEA47F");
        arrays2.add("#25CCF7");
        arrays2.add("#EAB543");
        arrays2.add("#55E6C1");
        arrays2.add("#CAD3C8");
        arrays2.add("#B33771");
        arrays2.add("#3B3B98");
        arrays2.add("#FD7272");
        arrays2.add("#9AECDB");
        arrays2.add("#D6A2E8");
        arrays2.add("#cd84f1");
        arrays2.add("#ffcccc");
        arrays2.add("#ff4d4d");
        arrays2.add("#ffaf40");
        arrays2.add("#fffa65");
        arrays2.add("#32ff7e");
        arrays2.add("#7efff5");
        arrays2.add("#18dcff");
        arrays2.add("#7d5fff");
        arrays2.add("#4b4b4b");
        arrays2.add("#40407a");
        arrays2.add("#706fd3");
        arrays2.add("#f7f1e3");
        arrays2.add("#34ace0");
        arrays2.add("#33d9b2");
        arrays2.add("#ff5252");
        arrays2.add("#ff793f");
        arrays2.add("#d1ccc0");
        arrays2.add("#ffb142");
        arrays2.add("#ffda79");
        arrays2.add("#FFC312");
        arrays2.add("#C4E538");
        arrays2.add("#12CBC4");
        arrays2.add("#FDA7DF");
        arrays2.add("#ED4C67");
        arrays2.add("#EE5A24");
        arrays2.add("#009432");
        arrays2.add("#0652DD");
        arrays2.add("#9980FA");
        arrays2.add("#833471");
        // Each list holds 61 strings and the loop runs i from 0 to 58, giving 59 IntPair items.
        // The last two strings of each list are not used. Color.parseColor throws
        // IllegalArgumentException on a malformed string, which would abort construction.
        for (int i = 0; i < arrays1.size() - 2; i++) {
            String string = (String) arrays1.get(i);
            String s2 = (String) arrays2.get(i);
            items.add(new IntPair(Color.parseColor(string), Color.parseColor(s2)));
        }
    }

    /**
     * Single-colour constructor: the list entry that becomes position 0 is the one binding treats
     * specially.
     */
    public ImageAdapter(Context context, boolean useStroke, ColorCallback listener) {
        mode = 0;
        this.selected = 0;
        this.items = new ArrayList();
        this.context = context;
        this.listener = listener;
        this.useStroke = useStroke;
        ArrayList arrays = new ArrayList();
        arrays.add("#00000000");
        arrays.add("#FFFFFF");
        arrays.add("#BBBBBB");
        arrays.add("#4E4E4E");
        arrays.add("#212121");
        arrays.add("#000000");
        arrays.add("#FFD7CD");
        arrays.add("#F9AB9D");
        arrays.add("#EC5C60");
        arrays.add("#CB3243");
        arrays.add("#CD181F");
        arrays.add("#FF0000");
        arrays.add("#FFF2CA");
        arrays.add("#FDE472");
        arrays.add("#F3AF59");
        arrays.add("#FC7F3D");
        arrays.add("#ED3F0F");
        arrays.add("#FFF1F1");
        arrays.add("#FFE1E4");
        arrays.add("#FFA4B9");
        arrays.add("#FF679F");
        arrays.add("#FB2C78");
        arrays.add("#E7D5E7");
        arrays.add("#D3A6D8");
        arrays.add("#BA66AF");
        arrays.add("#A53B8E");
        arrays.add("#65218C");
        arrays.add("#99D2F9");
        arrays.add("#81ADEA");
        arrays.add("#2961A9");
        arrays.add("#0E2E89");
        arrays.add("#171982");
        arrays.add("#A5E7F6");
        arrays.add("#7CE3FF");
        arrays.add("#00B0D0");
        arrays.add("#058BC0");
        arrays.add("#08447E");
        arrays.add("#DEEEE9");
        arrays.add("#B3D0C5");
        arrays.add("#4DAF9D");
        arrays.add("#21887C");
        arrays.add("#0F664E");
        arrays.add("#D3E5A6");
        arrays.add("#AACE87");
        arrays.add("#A3AF38");
        arrays.add("#6D822B");
        arrays.add("#366131");
        arrays.add("#E4D9C0");
        arrays.add("#D6C392");
        arrays.add("#A3815A");
        arrays.add("#72462F");
        arrays.add("#3E3129");
        arrays.add("#A7A7A7");
        arrays.add("#995452");
        arrays.add("#E1D6D7");
        arrays.add("#CCBFD4");
        arrays.add("#A67C80");
        arrays.add("#D4D3CF");
        arrays.add("#7A7185");
        arrays.add("#6E5055");
        arrays.add("#666563");
        arrays.add("#F0E4FB");
        arrays.add("#EED0D5");
        arrays.add("#E1CCD1");
        arrays.add("#C3C9DF");
        arrays.add("#929493");
        arrays.add("#807D5C");
        arrays.add("#E2E4E1");
        arrays.add("#8596A4");
        arrays.add("#ECECEC");
        arrays.add("#96A48C");
        arrays.add("#AFB0B2");
        arrays.add("#BEC0BF");
        arrays.add("#B7C5B3");
        arrays.add("#A0A7BA");
        arrays.add("#FFFAF7");
        arrays.add("#7D8970");
        arrays.add("#FF7063");
        arrays.add("#FF3274");
        arrays.add("#3EA2D7");
        arrays.add("#FFA258");
        arrays.add("#F22D52");
        arrays.add("#F2A0B6");
        arrays.add("#7285F2");
        arrays.add("#3ADB7C");
        arrays.add("#F2C4CD");
        arrays.add("#129AEF");
        arrays.add("#0278A6");
        arrays.add("#0D8C39");
        arrays.add("#5639A5");
        arrays.add("#A482F4");
        arrays.add("#4AE3D2");
        arrays.add("#00D28E");
        arrays.add("#FA4848");
        arrays.add("#434882");
        arrays.add("#730068");
        arrays.add("#729D38");
        arrays.add("#C6E377");
        arrays.add("#022D3C");
        arrays.add("#900C3F");
        arrays.add("#FF5733");
        arrays.add("#FFC300");
        // The list holds 102 strings; the loop stops at size() - 2, so 100 ColorValue items are
        // created and the last two strings are skipped.
        for (int i = 0; i < arrays.size() - 2; i++) {
            String string = (String) arrays.get(i);
            items.add(new ColorValue(Color.parseColor(string)));
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int position) {
        // The second parameter is the view type and is not used; mode alone decides the layout and
        // holder class.
        switch (this.mode) {
            case 0:
                View inflater1 = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_color, viewGroup, false);
                return new ColorViewHolder(this, inflater1);
            default:
                return new ColorPairViewHolder(this, LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_double, viewGroup, false));
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ArrayList arrays1 = this.items;
        boolean useStroke = this.useStroke;
        IntPair pair;
        switch (this.mode) {
            case 0:
                ColorViewHolder viewHolder = (ColorViewHolder) holder;
                ColorValue colorValue = (ColorValue) arrays1.get(position);

                CornerLayout view = viewHolder.colorView;

                // The swatch colour is written straight into the view's field rather than through
                // a setter.
                viewHolder.colorView.backgroundColor = colorValue.color;

                // The selected row gets a mainColor stroke and the others a transparent one. After
                // a tap on row 3, for example, row 3 rebinds with mainColor and the previously
                // selected row rebinds transparent.
                int colorRes;
                if (selected == position) {
                    colorRes = R.color.mainColor;
                } else {
                    colorRes = R.color.transparent;
                }
                view.setStrokeColor(ContextCompat.getColor(context, colorRes));

                View view2 = viewHolder.colorView;
                View view3 = viewHolder.noneView;
                // At position 0 the colour swatch is hidden, and the none view
                // shows only when useStroke is set.
                if (position == 0) {
                    if (useStroke) {
                        view2.setVisibility(View.GONE);
                        view3.setVisibility(View.VISIBLE);
                    } else {
                        view2.setVisibility(View.GONE);
                        view3.setVisibility(View.GONE);
                    }
                } else {
                    // All rows other than 0 show the swatch and hide the none view, which resets
                    // holders recycled from position 0.
                    view2.setVisibility(View.VISIBLE);
                    view3.setVisibility(View.GONE);
                }
                break;
            default:
                // Pair mode draws no selection highlight; selected is not read here.
                ColorPairViewHolder viewHolder2 = (ColorPairViewHolder) holder;
                int i3;
                // Position 0 shows a refresh icon instead of a circle, so the pair stored at index
                // 0 is never drawn.
                if (position == 0) {
                    viewHolder2.refreshIcon.setVisibility(View.VISIBLE);
                    viewHolder2.colorView.setVisibility(View.GONE);
                } else {
                    viewHolder2.refreshIcon.setVisibility(View.GONE);

                    CircleView circleView = viewHolder2.colorView;
                    circleView.setVisibility(View.VISIBLE);

                    pair = (IntPair) arrays1.get(position);
                    // useStroke swaps the roles of the pair. For a pair (A, B), true gives stroke
                    // A with fill and background B; false gives stroke B with fill and background
                    // A.
                    if (useStroke) {
                        circleView.setStrokeColor(pair.first);

                        i3 = pair.second;
                        circleView.setFillColor(i3);
                        circleView.setBackgroundColor(i3);
                    } else {
                        int i4 = pair.second;
                        circleView.setStrokeColor(i4);

                        i3 = pair.first;
                        circleView.setFillColor(i3);
                        circleView.setBackgroundColor(i3);
                    }
                }
                break;
        }
    }

    @Override
    public int getItemCount() {
        ArrayList arrays = this.items;
        // Both modes return the list size: 100 for single colours and 59 for pairs.
        switch (this.mode) {
            case 0:
                return arrays.size();
            default:
                return arrays.size();
        }
    }
}
