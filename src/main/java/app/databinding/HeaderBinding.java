/*
 * Abstract base holding a header's icon and three text views as public final fields, set once in
 * the constructor.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import androidx.databinding.ViewDataBinding;

public abstract class HeaderBinding extends ViewDataBinding {
   public final AppCompatTextView mAction;
   public final AppCompatImageView mIcon;
   public final AppCompatTextView mSubtitle;
   public final AppCompatTextView mTitle;

   /**
    * Subclasses must pass views in this parameter order; ViewDataBinding gets no component and
    * zero observable fields.
    */
   public HeaderBinding(View root, AppCompatImageView icon, AppCompatTextView title, AppCompatTextView subtitle, AppCompatTextView action) {
      super(null, root, 0);
      this.mIcon = icon;
      this.mTitle = title;
      this.mSubtitle = subtitle;
      this.mAction = action;
   }
}
