package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import a0.f_2;

public abstract class HeaderBinding extends f_2 {
   public final AppCompatTextView mAction;
   public final AppCompatImageView mIcon;
   public final AppCompatTextView mSubtitle;
   public final AppCompatTextView mTitle;

   /**
    * The order is icon, title, subtitle, action. ItemHeaderBinding passes slots 1, 4, 2 and 3 in
    * that order.
    */
   public HeaderBinding(View root, AppCompatImageView icon, AppCompatTextView title, AppCompatTextView subtitle, AppCompatTextView action) {
      super(0, root, (Object)null);
      this.mIcon = icon;
      this.mTitle = title;
      this.mSubtitle = subtitle;
      this.mAction = action;
   }
}
