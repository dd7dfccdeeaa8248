/*
 * Handles the three alignment buttons: type 0 sets start, 1 sets center, and any other value sets
 * end. The stored textAlign and the button highlight change only when switching from another known
 * alignment code, while the preview gravity is set on every click.
 */
package picker;

import android.view.View;

import textstate.EditState;

public final class TabClickListener implements View.OnClickListener {
   public final int type;
   public final CollageEditor editor;

   public TabClickListener(CollageEditor editor, int type) {
      this.type = type;
      this.editor = editor;
   }

   // Alignment codes: 2 = start, 4 = center, 3 = end
   @Override
   public final void onClick(View view) {
      int align = this.type;
      CollageEditor editor = this.editor;
      EditState state;
      switch(this.type) {
      case 0:
         state = editor.editState;
         align = state.textAlign;
         // A textAlign outside 2, 3 and 4 is left as is, but the gravity below is still applied.
         if (align == 3 || align == 4) {
            state.textAlign = 2;
            editor.highlightAlignment(editor.alignStartView, editor.alignCenterView, editor.alignEndView);
         }

         // 8388611 is Gravity.START, 17 is Gravity.CENTER and 8388613 is Gravity.END.
         editor.previewText.setGravity(8388611);
         return;
      case 1:
         state = editor.editState;
         align = state.textAlign;
         if (align == 2 || align == 3) {
            state.textAlign = 4;
            editor.highlightAlignment(editor.alignCenterView, editor.alignStartView, editor.alignEndView);
         }

         editor.previewText.setGravity(17);
         return;
      default:
         state = editor.editState;
         align = state.textAlign;
         if (align == 4 || align == 2) {
            state.textAlign = 3;
            editor.highlightAlignment(editor.alignEndView, editor.alignCenterView, editor.alignStartView);
         }

         editor.previewText.setGravity(8388613);
      }

   }
}
