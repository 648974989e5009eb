/*
 * Abstract base that stores a title and a subtitle view as public final fields, set once by the
 * constructor with no component and no observable fields.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

import androidx.databinding.ViewDataBinding;

public abstract class TitleTextBinding extends ViewDataBinding {
   public final AppCompatTextView mTitle;
   public final TextView mSubtitle;

   public TitleTextBinding(View root, AppCompatTextView title, TextView subtitle) {
      super(null, root, 0);
      this.mTitle = title;
      this.mSubtitle = subtitle;
   }
}
