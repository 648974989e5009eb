/*
 * Abstract base that takes its ViewDataBinding arguments in the order field count, root, component
 * and passes them on reordered.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class ScreenBinding extends ViewDataBinding {
   public ScreenBinding(int localFieldCount, View root, Object component) {
      super(component, root, localFieldCount);
   }
}
