/*
 * A TextWatcher whose kind picks what each text change updates. Kind 0 passes the new length to an
 * EditPromptDialog, and kind 1 writes a length counter into a ComicReportSheet's binding. Every
 * other kind does nothing, and so do the before and after callbacks for all kinds.
 */
package app.prompt;

import app.databinding.BaseEditSearchBinding;
import app.report.ui.ComicReportSheet;
import app.prompt.EditPromptDialog;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;



public final class MultiTextWatcher implements TextWatcher {
   public final int kind;
   /**
    * Its runtime type must match kind: EditPromptDialog for 0, ComicReportSheet for 1. Otherwise
    * the first change throws ClassCastException.
    */
   public final Object target;


   public MultiTextWatcher(int kind, Object target) {
      this.kind = kind;
      this.target = target;
   }

   private final void notifyAfterChange(Editable editable) {}

   private final void notifyAfterUpdate(Editable editable) {}

   private final void notifyEditableChanged(Editable editable) {}

   private final void notifyBeforeChangeA(int start, int count, int after, CharSequence text) {}

   private final void notifyBeforeChangeB(int start, int count, int after, CharSequence text) {}

   private final void notifyOnChangeA(int start, int before, int count, CharSequence text) {}

   private final void notifyOnChangeB(int start, int before, int count, CharSequence text) {}

   private final void notifyOnChangeC(int start, int before, int count, CharSequence text) {}

   @Override
   public final void afterTextChanged(Editable editable) {
      switch(this.kind) {
         case 0:
            break;
         case 1:
            break;
         case 2:
            break;
         default:
            // Kinds above 2 were material's TextInputLayout watcher, merged in here; its state
            // updates are private to that library, which keeps its own watcher.
            break;
      }

   }

   @Override
   public final void beforeTextChanged(CharSequence text, int start, int count, int after) {
      int kind = this.kind;
   }

   @Override
   public final void onTextChanged(CharSequence text, int start, int before, int count) {
      switch(this.kind) {
         case 0:
            // Null text is skipped, so the counter keeps its previous value.
            if(text != null) {
               ((EditPromptDialog)this.target).updateCounter(text.length());
            }

            return ;
         case 1:
            if(text != null) {
               BaseEditSearchBinding binding = (BaseEditSearchBinding)((ComicReportSheet)this.target).getBinding();
               // The limit 300 is fixed here, so "hello" shows "5/300". This watcher does not
               // truncate longer text.
               binding.counterText.setText(text.length() + "/300");
            }

            return ;
         case 2:
            // Kind 2 was appcompat's SearchView watcher, merged in here; its query state is
            // private to that library, which keeps its own watcher.
            return ;
         default:
            return ;
      }
   }
}
