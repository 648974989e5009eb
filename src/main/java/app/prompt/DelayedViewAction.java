/*
 * A Runnable that acts on one view. Mode 0 and any unknown mode re-enable the view, and mode 1
 * asks the input method manager to show the soft keyboard for it.
 */
package app.prompt;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.core.content.ContextCompat;

import com.ralledor.comiforge.ui.subscription.store.InAppPurchaseActivity;

public final class DelayedViewAction implements Runnable {
   public final int mode;
   public final View view;


   public DelayedViewAction(View view, int mode) {
      this.mode = mode;
      this.view = view;
   }

   @Override
   public final void run() {
      int mode = this.mode;
      View view = this.view;
      switch(mode) {
         case 0:
            view.setEnabled(true);
            break;
         case 1:
            Context context = view.getContext();
            InputMethodManager inputMethodManager = ContextCompat.getSystemService(context, InputMethodManager.class);
            // Flag 1 is SHOW_IMPLICIT, a request the system may decline.
            inputMethodManager.showSoftInput(view, 1);
            break;
         default:
            int unusedValue = InAppPurchaseActivity.DEFAULT_VALUE;
            view.setEnabled(true);
      }
   }
}
