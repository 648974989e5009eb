/*
 * Static pass-throughs to platform calls added in API level 29: WindowInsets.Builder creation and
 * inset setters, Context.bindService with an executor, and View.saveAttributeDataForStyleable on a
 * CoordinatorLayout. Callers need a matching version check.
 */
package app.compat;

import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.res.TypedArray;
import android.graphics.Insets;
import android.util.AttributeSet;
import android.view.WindowInsets;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import java.util.concurrent.ExecutorService;

public abstract class WindowInsetsHelper {
   public static void setSystemGestureInsets(WindowInsets.Builder builder, Insets insets) {
      builder.setSystemGestureInsets(insets);
   }

   public static void setMandatorySystemGestureInsets(WindowInsets.Builder builder, Insets insets) {
      builder.setMandatorySystemGestureInsets(insets);
   }

   public static void setTappableElementInsets(WindowInsets.Builder builder, Insets insets) {
      builder.setTappableElementInsets(insets);
   }

   public static WindowInsets.Builder newInsetsBuilder() {
      return new WindowInsets.Builder();
   }

   public static WindowInsets.Builder newInsetsBuilderFrom(WindowInsets insets) {
      return new WindowInsets.Builder(insets);
   }

   public static void setSystemWindowInsets(WindowInsets.Builder builder, Insets insets) {
      builder.setSystemWindowInsets(insets);
   }

   public static void saveCoordinatorAttributes(CoordinatorLayout layout, Context context, int[] styleable, AttributeSet attrs, TypedArray array) {
      // Reports a fixed style resource, with default style attribute 0, as the attribute source.
      // The sibling method reports the caller's defStyleAttr and no style resource.
      int defStyleRes = 2132018313;
      layout.saveAttributeDataForStyleable(context, styleable, attrs, array, 0, defStyleRes);
   }

   public static void saveCoordinatorAttributesWithDefault(CoordinatorLayout layout, Context context, int[] styleable, AttributeSet attrs, TypedArray array, int defStyleAttr) {
      int defStyleRes = 0;
      layout.saveAttributeDataForStyleable(context, styleable, attrs, array, defStyleAttr, defStyleRes);
   }

   public static boolean bindServiceCompat(Context context, Intent intent, ExecutorService executor, ServiceConnection connection) {
      // Flag 1 is BIND_AUTO_CREATE, so the service is created if needed. Connection callbacks run
      // on the given executor, and the result tells whether the bind was accepted.
      return context.bindService(intent, 1, executor, connection);
   }

   public static void setStableInsets(WindowInsets.Builder builder, Insets insets) {
      builder.setStableInsets(insets);
   }
}
