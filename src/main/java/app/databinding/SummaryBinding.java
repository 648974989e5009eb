/*
 * Abstract base holding a summary card's root view, text, card and two rows as public final
 * fields, set once in the constructor.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import androidx.databinding.ViewDataBinding;

public abstract class SummaryBinding extends ViewDataBinding {
   public final CardView mCard;
   public final LinearLayout mFirstRow;
   public final View mRoot;
   public final LinearLayout mSecondRow;
   public final TextView mText;
   public static final int sDefaultFlag = 0;

   /**
    * The root argument goes to ViewDataBinding while rootView is stored as mRoot; sDefaultFlag,
    * zero, is passed as the observable field count.
    */
   public SummaryBinding(View root, View rootView, TextView text, CardView card, LinearLayout firstRow, LinearLayout secondRow) {
      super(null, root, sDefaultFlag);
      this.mRoot = rootView;
      this.mText = text;
      this.mCard = card;
      this.mFirstRow = firstRow;
      this.mSecondRow = secondRow;
   }
}
