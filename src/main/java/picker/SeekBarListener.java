/*
 * Maps one seek bar to one text property through type: 0 corner radius, 1 text opacity, 2
 * horizontal padding, 3 vertical padding, 4 background opacity, and any other value sets text
 * size. Each change writes the value into editState and also redraws previewText, which keeps the
 * stored state and the preview in step.
 */
package picker;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.widget.SeekBar;
import android.widget.TextView;

import textstate.EditState;

public final class SeekBarListener implements SeekBar.OnSeekBarChangeListener {
   /**
    * Any value outside 0 to 4 falls to the text size branch.
    */
   public final int type;
   public final CollageEditor editor;

   public SeekBarListener(CollageEditor editor, int type) {
      this.type = type;
      this.editor = editor;
   }

   @Override
   public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
      CollageEditor editor = this.editor;
      switch(this.type) {
      case 0:
         editor.editState.backgroundRadius = progress;
         // A fresh drawable is built from the stored color and alpha, so changing the radius does
         // not drop the background opacity.
         GradientDrawable radiusDrawable = new GradientDrawable();
         radiusDrawable.setCornerRadius(editor.dpToPx(progress));
         EditState state = editor.editState;
         radiusDrawable.setColor(Color.argb(state.backgroundAlpha, Color.red(state.backgroundColor), Color.green(editor.editState.backgroundColor), Color.blue(editor.editState.backgroundColor)));
         editor.previewText.setBackground(radiusDrawable);
         break;
      case 1:
         // Inverted scale: progress 0 gives alpha 255 (opaque) and progress 255 gives alpha 0.
         int alpha = 255 - progress;
         EditState textState = editor.editState;
         textState.textAlpha = alpha;
         editor.previewText.setTextColor(Color.argb(alpha, Color.red(textState.textColor), Color.green(editor.editState.textColor), Color.blue(editor.editState.textColor)));
         break;
      case 2:
         // Left and right padding are set in pixels while top and bottom are kept; editState
         // stores the unconverted progress value.
         editor.previewText.setPadding(editor.dpToPx(progress), editor.previewText.getPaddingTop(), editor.dpToPx(progress), editor.previewText.getPaddingBottom());
         editor.editState.paddingHorizontal = progress;
         break;
      case 3:
         TextView preview = editor.previewText;
         preview.setPadding(preview.getPaddingLeft(), editor.dpToPx(progress), editor.previewText.getPaddingRight(), editor.dpToPx(progress));
         editor.editState.paddingVertical = progress;
         break;
      case 4:
         EditState backgroundState = editor.editState;
         // For example, progress 55 stores alpha 200; the stored radius is reapplied because the
         // new drawable replaces the old one.
         backgroundState.backgroundAlpha = 255 - progress;
         int red = Color.red(backgroundState.backgroundColor);
         int green = Color.green(editor.editState.backgroundColor);
         int blue = Color.blue(editor.editState.backgroundColor);
         GradientDrawable alphaDrawable = new GradientDrawable();
         alphaDrawable.setColor(Color.argb(editor.editState.backgroundAlpha, red, green, blue));
         alphaDrawable.setCornerRadius(editor.dpToPx(editor.editState.backgroundRadius));
         editor.previewText.setBackground(alphaDrawable);
         break;
      default:
         // Clamped to at least 15, so progress 10 gives size 15; TextView.setTextSize(float)
         // treats the value as sp.
         int size = Math.max(progress, 15);
         editor.previewText.setTextSize(size);
         editor.editState.textSize = size;
      }

   }

   /**
    * Both tracking hooks are empty; all work happens on each progress change.
    */
   @Override
   public final void onStartTrackingTouch(SeekBar seekBar) {
   }

   @Override
   public final void onStopTrackingTouch(SeekBar seekBar) {
   }
}
