/*
 * Abstract base that holds four views of a row with an icon and two buttons as public final
 * fields, set once in the constructor for subclasses and callers to read.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;

import androidx.databinding.ViewDataBinding;

public abstract class ButtonRowBinding extends ViewDataBinding {
   public final View mContainer;
   public final AppCompatImageView mIcon;
   public final AppCompatButton mNegativeButton;
   public final AppCompatButton mPositiveButton;

   /**
    * Passes no binding component and zero observable fields to ViewDataBinding; callers must
    * supply the positive button before the negative one.
    */
   public ButtonRowBinding(View root, View container, AppCompatImageView icon, AppCompatButton positiveButton, AppCompatButton negativeButton) {
      super(null, root, 0);
      this.mContainer = container;
      this.mIcon = icon;
      this.mPositiveButton = positiveButton;
      this.mNegativeButton = negativeButton;
   }
}
