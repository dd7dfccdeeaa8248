/*
 * Turns one View click into the job selected by kind and casts target to the type that kind
 * expects, so a target of another type fails with ClassCastException only when the click arrives.
 * List rows read their adapter position at click time and ignore taps that have none. They then
 * either move the adapter's selection or pass the position, or its item, to a listener the adapter
 * holds.
 */
package app.touch;

import android.view.View;

import app.adapter.ColorPicker;
import app.adapter.ColorPairViewHolder;
import app.adapter.ImageAdapter;
import app.adapter.StickerViewHolder;
import app.adapter.IntPair;
import app.adapter.OnPositionSelectedListener;
import app.adapter.ToolAdapter;
import app.adapter.ToolItem;
import app.adapter.ToolViewHolder;
import app.adapter.ToolsAdapter;

/**
 * Click listener shared by several screens and rows; kind selects the job and the type target
 * is cast to. Kinds by creator: 8 EraseActivity (ivAI), 9 a Runnable run on click (EraseActivity
 * undo/redo/inside/outside), 10 ExposureActivity (ivDown), 11 OverlayActivity (ivDown),
 * 12 SquareActivity (ivApply), 15 ColorPairViewHolder, 19 StoryViewHolder, 20 StickerViewHolder,
 * 21 ToolViewHolder.
 */
public final class ViewClickListener implements View.OnClickListener {
    public final Object target;
    public final int kind;

    public ViewClickListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 8:
                // A new EraseActionTask, always with kind 8, is built and run on the click thread
                // for every click.
                new com.sollevel.perfectcam.activities.EraseActionTask((com.sollevel.perfectcam.activities.EraseActivity) target, 8).run();
                return;
            case 9:
                ((Runnable) target).run();
                return;
            case 15: {
                ColorPairViewHolder holder = (ColorPairViewHolder) target;
                int position = holder.getAdapterPosition();
                // getAdapterPosition gives -1 while the row is unbound or being removed, and
                // reading items at that index would throw.
                if (position == -1) {
                    return;
                }
                ImageAdapter adapter = holder.adapter;
                int previous = adapter.selected;
                adapter.selected = position;
                // Both rows are refreshed so the old one redraws unselected and the new one
                // selected: with selected at 2, a tap on row 5 changes rows 2 and 5, and a tap on
                // the already selected row notifies it twice.
                adapter.notifyItemChanged(previous);
                adapter.notifyItemChanged(position);
                ((ColorPicker) adapter.listener).onPairSelected((IntPair) adapter.items.get(position), position);
                return;
            }
            case 20: {
                StickerViewHolder holder = (StickerViewHolder) target;
                int position = holder.getAdapterPosition();
                if (position != -1) {
                    ((OnPositionSelectedListener) holder.adapter.selection).onPositionSelected(position);
                }
                return;
            }
            case 21: {
                ToolViewHolder holder = (ToolViewHolder) target;
                int position = holder.getAdapterPosition();
                if (position == -1) {
                    return;
                }
                // The row can belong to either adapter type: ToolAdapter handles the position
                // itself, while ToolsAdapter looks up the tapped item and hands its tool to the
                // adapter's listener.
                if (holder.adapter instanceof ToolAdapter) {
                    ((ToolAdapter) holder.adapter).onToolClick(position);
                } else {
                    ToolsAdapter adapter = (ToolsAdapter) holder.adapter;
                    adapter.listener.onToolSelected(((ToolItem) adapter.items.get(position)).tool);
                }
                return;
            }
            case 19: ((app.adapter.StoryViewHolder) target).openStory(); return;
            case 12:
                ((com.sollevel.perfectcam.activities.SquareActivity) target).toggleApply();
                return;
            case 10: // ExposureActivity and 11 OverlayActivity: ivDown closes the settings panel
            case 11:
                com.sollevel.perfectcam.constants.Config.iGone(((android.app.Activity) target).findViewById(com.sollevel.perfectcam.R.id.oSet));
                return;
            default:
                // no other kind is created
                return;
        }
    }
}
