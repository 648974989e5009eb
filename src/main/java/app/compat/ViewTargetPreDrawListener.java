/*
 * A pre-draw listener with two modes chosen by constructor. Mode 0 holds a CoordinatorLayout
 * strongly and calls its p(0) before every draw. Mode 1 holds a d_2 only weakly and measures its
 * view. Once both dimensions are usable, it hands them to every pending callback, unregisters
 * holder.c and empties the callback list.
 */
package app.compat;

import a3.b_2;
import a3.d_2;

import Z2.f_2;

import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;

public final class ViewTargetPreDrawListener implements ViewTreeObserver.OnPreDrawListener {
   public final int kind;
   public final Object target;

   public ViewTargetPreDrawListener(CoordinatorLayout layout) {
      this.kind = 0;
      this.target = layout;
   }

   public ViewTargetPreDrawListener(d_2 holder) {
      this.kind = 1;
      // The weak reference does not keep the holder alive. Once the holder is collected, each
      // pre-draw does nothing.
      WeakReference reference = new WeakReference<>(holder);
      this.target = reference;
   }

   @Override
   public final boolean onPreDraw() {
      switch(this.kind) {
         case 0:
            CoordinatorLayout layout = (CoordinatorLayout)this.target;
            layout.p(0);
            return true;
         default:
            if(Log.isLoggable("ViewTarget", 2)) {
               Log.v("ViewTarget", "OnGlobalLayoutListener called attachStateListener=" + this);
            }

            d_2 holder = (d_2)((WeakReference)this.target).get();
            if(holder != null) {
               ArrayList callbacks = holder.b;
               View view = holder.a;
               if(!callbacks.isEmpty()) {
                  // Each axis is resolved by holder.a from the current view size, the layout-param
                  // size (0 without params) and that axis's padding.
                  int horizontalPadding = view.getPaddingLeft() + view.getPaddingRight();
                  ViewGroup.LayoutParams widthParams = view.getLayoutParams();
                  int layoutWidth = 0;
                  if(widthParams != null) {
                     layoutWidth = widthParams.width;
                  }

                  int width = holder.a(view.getWidth(), layoutWidth, horizontalPadding);
                  int verticalPadding = view.getPaddingTop() + view.getPaddingBottom();
                  ViewGroup.LayoutParams heightParams = view.getLayoutParams();
                  int layoutHeight = 0;
                  if(heightParams != null) {
                     layoutHeight = heightParams.height;
                  }

                  int height = holder.a(view.getHeight(), layoutHeight, verticalPadding);
                  // Notify only once both sizes are known or unbounded.
                  if((width > 0 || width == Integer.MIN_VALUE) && (height > 0 || height == Integer.MIN_VALUE)) {
                     // Callbacks run over a copy, so they can change the list safely. For example,
                     // width 0 with height 120 skips this block and waits for a later pre-draw.
                     ArrayList snapshot = new ArrayList<>(callbacks);
                     Iterator iterator = snapshot.iterator();

                     while(iterator.hasNext()) {
                        ((f_2)(b_2)iterator.next()).l(width, height);
                     }

                     ViewTreeObserver viewTreeObserver = view.getViewTreeObserver();
                     // Removing a listener from a dead observer throws. The holder's reference is
                     // cleared either way.
                     if(viewTreeObserver.isAlive()) {
                        viewTreeObserver.removeOnPreDrawListener(holder.c);
                     }

                     holder.c = null;
                     callbacks.clear();
                  }
               }
            }

            // Returning true lets the current draw proceed.
            return true;
      }
   }
}
