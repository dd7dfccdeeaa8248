/*
 * Drives a RecyclerView in one of two modes fixed at construction: mode 0 lists font names as text
 * rows, and mode 1 lists collage layouts as small grid previews. The shared selected index decides
 * which row is drawn in the highlight color. In mode 0 the FontViewHolder click handler updates
 * that index and rebinds every row. In mode 1 the layouts sit in source and the bitmaps that fill
 * every preview sit in items. The mode-1 constructor starts both as empty lists, so nothing shows
 * until source is filled.
 */
package app.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import collage.CollageLayout;
import app.touch.OnItemClickListener;

import com.sollevel.perfectcam.R;
import com.sollevel.perfectcam.perfectx.PerfectGridView;

import java.util.ArrayList;
import java.util.List;

public final class ChoiceAdapter extends RecyclerView.Adapter {
    /**
     * Cast to OnItemClickListener when used; only the mode-0 constructor sets it.
     */
    public Object listener;
    /**
     * Mode 0 holds font name strings; mode 1 holds the Bitmaps placed into each collage preview.
     */
    public List items;
    /**
     * Position drawn as highlighted; it starts at 0, so the first row is highlighted before any
     * tap.
     */
    public int selected;
    /**
     * In mode 0 this holds a LayoutInflater, in mode 1 the CollageLayout list. Every use casts
     * it according to mode.
     */
    public Object source;
    public final Context context;

    /**
     * 0 for the font constructor, 1 for the collage constructor; every method switches on it, and
     * any value other than 0 takes the collage branch.
     */
    public final int mode;

    public ChoiceAdapter(Context context, ArrayList<String> items, OnItemClickListener listener) {
        this.mode = 0;
        this.selected = 0;
        this.context = context;
        this.items = items;
        this.source = LayoutInflater.from(context);
        this.listener = listener;
    }

    public ChoiceAdapter(Context ctx) {
        this.mode = 1;
        this.items = new ArrayList();
        this.source = new ArrayList();
        this.selected = 0;
        this.context = ctx;
    }

    @Override
    public int getItemCount() {
        // The row count comes from items in mode 0 but from the layout list in source in mode 1,
        // because in that mode items holds bitmaps, not rows.
        switch(this.mode){
            case 0:{
                return items.size();
            }
            default:{
                List items = (List)this.source;
                if(items == null) {
                    return 0;
                }

                return items.size();
            }
        }
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        switch(this.mode){
            case 0: {
                // Font rows are given the adapter itself so their click handler can change
                // selected and trigger a rebind.
                return new FontViewHolder(this, ((LayoutInflater)source).inflate(R.layout.item_font, parent, false));
            }
            default: {
                return new LayerViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_layer, parent, false));
            }
        }

    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        switch (mode) {
            case 0: {
                FontViewHolder holder1 = (FontViewHolder) holder;
                String font = (String)items.get(position);
                holder1.title.setText(font);
                holder1.title.setTypeface(Typeface.create(font, Typeface.NORMAL));

                // Only the selected row's frame gets mainColor and all others get lineColor, which
                // also clears the highlight on a recycled holder.
                holder1.fontFrame.setStrokeColor(selected == position
                        ? context.getResources().getColor(R.color.mainColor)
                        : context.getResources().getColor(R.color.lineColor));
                return;
            }
            default: {

                LayerViewHolder holder1 = (LayerViewHolder) holder;
                CollageLayout info = (CollageLayout) (((List) source).get(position));
                // The preview is for display only: touch is turned off and lines are drawn at
                // width 10, including the outer border.
                holder1.collageView.setNeedDrawLine(true);
                holder1.collageView.setNeedDrawOuterLine(true);
                holder1.collageView.setTouchEnable(false);
                holder1.collageView.setLineSize(10);
                holder1.collageView.setCollageLayout(info);
                int mainColor = ContextCompat.getColor(context, R.color.mainColor);
                int bgColor = ContextCompat.getColor(context, R.color.bgColor);
                int txtColor = ContextCompat.getColor(context, R.color.txtColor);
                PerfectGridView collageView;
                // A selected preview gets a mainColor fill with bgColor lines; the others get a
                // transparent (0) fill with txtColor lines.
                if (selected == position) {
                    collageView = holder1.collageView;
                    collageView.setBackgroundColor(mainColor);
                    collageView.setLineColor(bgColor);
                } else{
                    collageView = holder1.collageView;
                    collageView.setBackgroundColor(0);
                    collageView.setLineColor(txtColor);
                }


                // A new listener is made on each bind so it captures this row's layout and
                // position.
                holder1.itemView.setOnClickListener(new ChoiceClickListener(this, info, position));

                if (items != null) {
                    int size = items.size();
                    CollageLayout editor = info;
                    // Example: 2 bitmaps and a 5-slot layout take the first branch and add bitmaps
                    // 0,1,0,1,0. With 3 bitmaps and 2 slots, the else branch adds every bitmap
                    // once, and with no bitmaps it adds none. The size > 0 check keeps i % size
                    // from dividing by zero.
                    if (editor.getPhotoCount() > size && size > 0) {
                        // more slots than bitmaps: reuse the bitmaps in turn
                        for (int i = 0; i < editor.getPhotoCount(); i++) {
                            holder1.collageView.addImage((Bitmap) items.get(i % size));
                        }
                    } else {
                        for (Bitmap bitmap : (List<Bitmap>)items) {
                            holder1.collageView.addImage(bitmap);
                        }
                        holder1.collageView.postInvalidate();
                    }
                }

            }
        }
    }

}
