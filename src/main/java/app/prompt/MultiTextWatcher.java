package app.prompt;

import app.databinding.BaseEditSearchBinding;
import app.report.ui.ComicReportSheet;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

import androidx.appcompat.widget.SearchView;

import com.google.android.material.textfield.TextInputLayout;

/**
 * One watcher serves several targets: kind decides how target is cast, so a mismatched pair throws
 * ClassCastException on the first edit.
 */
public final class MultiTextWatcher implements TextWatcher {
   public final int kind;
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
            // Any kind above 2 expects a TextInputLayout; n and v run only while flags k and s are
            // set.
            TextInputLayout layout = (TextInputLayout)this.target;
            layout.u(!layout.U0, false);
            if(layout.k) {
               layout.n(editable);
            }

            if(layout.s) {
               layout.v(editable);
            }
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
            // Null text skips the update instead of reporting a length of zero.
            if(text != null) {
               ((CharacterCountHost)this.target).updateCharacterCount(text.length());
            }

            return ;
         case 1:
            if(text != null) {
               BaseEditSearchBinding binding = (BaseEditSearchBinding)((ComicReportSheet)this.target).getBinding();
               // Shows length against a fixed 300, for example 42 characters gives "42/300";
               // nothing here stops input past 300.
               binding.counterText.setText(text.length() + "/300");
            }

            return ;
         case 2:
            SearchView searchView = (SearchView)this.target;
            // Stores the current query in V before the emptiness test, so both see the same text.
            boolean empty = TextUtils.isEmpty(searchView.V = searchView.p.getText());
            searchView.v(!empty);
            // The second view is shown only when the first one gets hidden.
            int visibility = 8;
            // Visibility 8 is GONE and 0 is VISIBLE.
            if(searchView.U && !searchView.N && empty) {
               searchView.u.setVisibility(8);
               visibility = 0;
            }

            searchView.w.setVisibility(visibility);
            searchView.r();
            searchView.u();
            text.toString();
            return ;
         default:
            return ;
      }
   }
}
