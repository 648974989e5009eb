package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

import a0.f_2;

public abstract class TitleTextBinding extends f_2 {
   public final AppCompatTextView mTitle;
   public final TextView mSubtitle;

   /**
    * The title must be an AppCompatTextView, while the subtitle accepts any TextView.
    */
   public TitleTextBinding(View root, AppCompatTextView title, TextView subtitle) {
      super(0, root, (Object)null);
      this.mTitle = title;
      this.mSubtitle = subtitle;
   }
}
