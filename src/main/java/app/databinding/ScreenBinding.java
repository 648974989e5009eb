package app.databinding;

import android.view.View;

import a0.f_2;

public abstract class ScreenBinding extends f_2 {
   /**
    * Passes the field count, root and component through unchanged.
    */
   public ScreenBinding(int localFieldCount, View root, Object component) {
      super(localFieldCount, root, component);
   }
}
