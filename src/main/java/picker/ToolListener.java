/*
 * Serves two callback roles for the text editor dialog. As a color callback, type selects the
 * target: 0 text color, 1 background color, any other value shadow color. As a tool-tab callback,
 * it first hides the keyboard, the text field and every option panel, then shows only what the
 * chosen tool needs. Tool 5 finishes the edit by passing editState to the editor's callback, or
 * discarding it, and then closes the dialog.
 */
package picker;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.sollevel.perfectcam.perfectx.TextEditor;

import app.adapter.ColorCallback;
import app.adapter.ColorValue;
import app.adapter.IntCallback;

public final class ToolListener implements ColorCallback, IntCallback {
   /**
    * Only onColorSelected reads type; onPositionSelected branches on its tool argument.
    */
   public final int type;
   public final CollageEditor editor;

   public ToolListener(CollageEditor editor, int type) {
      this.type = type;
      this.editor = editor;
   }

   @Override
   public final void onColorSelected(ColorValue value, int position) {
      CollageEditor editor = this.editor;
      switch(this.type) {
      case 0:
         editor.previewText.setTextColor(value.color);
         editor.editState.textColor = value.color;
         // Clears any shader, which would otherwise paint over the solid text color, and drops it
         // from the state too.
         editor.previewText.getPaint().setShader(null);
         editor.editState.textShader = null;
         break;
      case 1:
         editor.previewText.setBackgroundColor(value.color);
         editor.editState.backgroundColor = value.color;
         // Picking a background color turns the background on, so the radius bar, the state flag
         // and the switch all agree with what is visible.
         editor.radiusSeekBar.setEnabled(true);
         editor.editState.backgroundEnabled = true;
         if (!editor.backgroundSwitch.isChecked()) {
            editor.backgroundSwitch.setChecked(true);
         }

         int red = Color.red(editor.editState.backgroundColor);
         int green = Color.green(editor.editState.backgroundColor);
         int blue = Color.blue(editor.editState.backgroundColor);
         GradientDrawable drawable = new GradientDrawable();
         // The plain color set above is replaced by a drawable that also carries the stored alpha
         // and radius; for example, alpha 128 on red gives half-transparent red with the current
         // corners.
         drawable.setColor(Color.argb(editor.editState.backgroundAlpha, red, green, blue));
         drawable.setCornerRadius(editor.dpToPx(editor.editState.backgroundRadius));
         editor.previewText.setBackground(drawable);
         break;
      default:
         editor.shadowColor = value.color;
         // Only the color changes; the radius and offsets are read back from their sliders so the
         // shadow is reapplied whole.
         editor.applyShadow(editor.shadowRadiusSlider.getValue(), editor.shadowDxSlider.getValue(), editor.shadowDySlider.getValue(), editor.shadowColor);
      }

   }

   // Tool 0 opens the keyboard, 1-4 show their option panels, 5 commits or discards the text
   @Override
   public final void onPositionSelected(int tool) {
      CollageEditor editor = this.editor;
      Context context = editor.requireContext();
      View input = editor.textEditor;
      // "input_method" is Context.INPUT_METHOD_SERVICE.
      InputMethodManager inputManager = (InputMethodManager)context.getSystemService("input_method");
      if (inputManager != null) {
         inputManager.hideSoftInputFromWindow(input.getWindowToken(), 0);
      }

      // The reset hides everything, so each case turns on only its own views, and a tool value
      // outside 0 to 5 leaves everything hidden.
      editor.textEditor.setFocusable(false);
      editor.textEditor.setFocusableInTouchMode(false);
      editor.textEditor.setClickable(false);
      editor.textEditor.setVisibility(View.GONE);
      editor.fontPanel.setVisibility(View.GONE);
      editor.backgroundPanel.setVisibility(View.GONE);
      editor.adjustPanel.setVisibility(View.GONE);
      editor.colorPanel.setVisibility(View.GONE);
      editor.optionsContainer.setVisibility(View.GONE);
      switch(tool) {
      case 0:
         editor.textEditor.setFocusable(true);
         editor.textEditor.setFocusableInTouchMode(true);
         editor.textEditor.setClickable(true);
         editor.textEditor.setVisibility(View.VISIBLE);
         editor.textEditor.requestFocus();
         Context editorContext = editor.requireContext();
         TextEditor textEditor = editor.textEditor;
         InputMethodManager keyboard = (InputMethodManager)editorContext.getSystemService("input_method");
         if (keyboard != null) {
            // Flag 1 is InputMethodManager.SHOW_IMPLICIT.
            keyboard.showSoftInput(textEditor, 1);
         }
         break;
      case 1:
         editor.optionsContainer.setVisibility(View.VISIBLE);
         editor.fontPanel.setVisibility(View.VISIBLE);
         // Syncs the font list's selection with the font stored in the state.
         editor.fontAdapter.selected = editor.editState.fontPosition;
         break;
      case 2:
         editor.optionsContainer.setVisibility(View.VISIBLE);
         editor.colorPanel.setVisibility(View.VISIBLE);
         break;
      case 3:
         editor.backgroundPanel.setVisibility(View.VISIBLE);
         editor.optionsContainer.setVisibility(View.VISIBLE);
         editor.backgroundSwitch.setChecked(editor.editState.backgroundEnabled);
         break;
      case 4:
         editor.optionsContainer.setVisibility(View.VISIBLE);
         editor.adjustPanel.setVisibility(View.VISIBLE);
         // Opacity bars use the same inverted scale as SeekBarListener: alpha 200 shows progress
         // 55.
         editor.backgroundAlphaSeekBar.setProgress(255 - editor.editState.backgroundAlpha);
         editor.textSizeSeekBar.setProgress(editor.editState.textSize);
         editor.radiusSeekBar.setProgress(editor.editState.backgroundRadius);
         editor.paddingHorizontalSeekBar.setProgress(editor.editState.paddingHorizontal);
         editor.paddingVerticalSeekBar.setProgress(editor.editState.paddingVertical);
         editor.textAlphaSeekBar.setProgress(255 - editor.editState.textAlpha);
         editor.backgroundSwitch.setChecked(editor.editState.backgroundEnabled);
         // Background controls are usable only when the switch is on; otherwise the background
         // color is cleared to 0 in both preview and state.
         if (editor.backgroundSwitch.isChecked()) {
            editor.backgroundAlphaSeekBar.setEnabled(true);
            editor.paddingHorizontalSeekBar.setEnabled(true);
            editor.paddingVerticalSeekBar.setEnabled(true);
            editor.radiusSeekBar.setEnabled(true);
         } else {
            editor.backgroundAlphaSeekBar.setEnabled(false);
            editor.paddingHorizontalSeekBar.setEnabled(false);
            editor.paddingVerticalSeekBar.setEnabled(false);
            editor.radiusSeekBar.setEnabled(false);
            editor.previewText.setBackgroundColor(0);
            editor.editState.backgroundColor = 0;
         }
         break;
      case 5:
         // Measured size is captured before dismissing so the receiver gets the rendered
         // dimensions; null or empty text is discarded instead, and the dialog closes either way.
         if (editor.editState.text != null && editor.editState.text.length() != 0) {
            editor.editState.textWidth = editor.previewText.getMeasuredWidth();
            editor.editState.textHeight = editor.previewText.getMeasuredHeight();
            editor.callback.apply(editor.editState);
            editor.dismiss();
         } else {
            editor.callback.discard();
            editor.dismiss();
         }
      }

   }
}
