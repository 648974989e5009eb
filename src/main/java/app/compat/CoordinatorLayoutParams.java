/*
 * Per-child layout parameters for a CoordinatorLayout. Besides the inherited size and margins,
 * they hold gravity, anchor, keyline, inset and dodge settings, plus an optional NoAdsPopup
 * behavior. Only the XML constructor reads these settings. It creates the behavior by reflection
 * from a class name and binds it to these params through attachToLayoutParams. The copy and
 * size-only constructors keep what the superclass copies and reset everything else to its default.
 */
package app.compat;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Rect;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import java.lang.reflect.Constructor;
import java.util.HashMap;
import java.util.Map;

public final class CoordinatorLayoutParams extends ViewGroup.MarginLayoutParams {
   public View anchorView;
   public boolean didAcceptNestedScroll;
   public boolean didBlockInteraction;
   public int anchorIdOffset;
   public int anchorId;
   public int anchorGravity;
   public int keyline;
   public int layoutGravity;
   public int insetEdge;
   public int dodgeDirection;
   public final Rect insetsRect;
   public View dodgeView;
   public int wrapGravity;
   public NoAdsPopup behavior;
   public boolean behaviorSet;
   public boolean didChangeAfter;

   public CoordinatorLayoutParams() {
      // -2 is WRAP_CONTENT for width and height. The two anchor fields default to -1, the same
      // fallback the XML constructor passes to the typed array.
      super(-2, -2);
      this.behaviorSet = false;
      this.layoutGravity = 0;
      this.insetEdge = 0;
      this.anchorIdOffset = -1;
      this.anchorId = -1;
      this.dodgeDirection = 0;
      this.wrapGravity = 0;
      this.insetsRect = new Rect();
   }

   /**
    * Scroll type 0 returns didBlockInteraction, type 1 returns didAcceptNestedScroll, and any
    * other value returns false.
    */
   public final boolean isNestedScrollAccepted(int type) {
      boolean accepted = false;
      if(type != 0) {
         if(type == 1) {
            accepted = this.didAcceptNestedScroll;
         }
      } else {
         accepted = this.didBlockInteraction;
      }

      return accepted;
   }

   public CoordinatorLayoutParams(Context context, AttributeSet attrs) {
      super(context, attrs);
      this.behaviorSet = false;
      this.layoutGravity = 0;
      this.insetEdge = 0;
      this.anchorIdOffset = -1;
      this.anchorId = -1;
      this.dodgeDirection = 0;
      this.wrapGravity = 0;
      this.insetsRect = new Rect();
      // Indexes 0 to 6 below are positions in the B.a_2.b styleable array, so they must stay
      // aligned with that array's order.
      TypedArray array = context.obtainStyledAttributes(attrs, B.a_2.b);
      this.layoutGravity = array.getInteger(0, 0);
      this.anchorId = array.getResourceId(1, -1);
      this.insetEdge = array.getInteger(2, 0);
      this.anchorIdOffset = array.getInteger(6, -1);
      this.dodgeDirection = array.getInt(5, 0);
      this.wrapGravity = array.getInt(4, 0);
      // behaviorSet is true whenever the attribute is present, even when its value is empty and no
      // behavior gets created.
      boolean hasBehavior = array.hasValue(3);
      this.behaviorSet = hasBehavior;
      if(hasBehavior) {
         String name = array.getString(3);
         String packageName = CoordinatorLayout.t;
         NoAdsPopup inflated;
         if(TextUtils.isEmpty(name)) {
            inflated = null;
         } else {
            // Resolve relative and unqualified class names.
            if(name.startsWith(".")) {
               name = context.getPackageName() + name;
            } else if(name.indexOf(46) < 0) {
               String defaultPackage = CoordinatorLayout.t;
               if(!TextUtils.isEmpty(defaultPackage)) {
                  name = defaultPackage + "." + name;
               }
            }

            try {
               // Constructors are cached per thread in a map keyed by the resolved name, so
               // inflating the same class again skips the reflective lookup.
               ThreadLocal constructorCache = CoordinatorLayout.v;
               Map constructors = (Map)constructorCache.get();
               if(constructors == null) {
                  constructors = new HashMap<>();
                  constructorCache.set(constructors);
               }

               Constructor constructor = (Constructor)constructors.get(name);
               if(constructor == null) {
                  // The class is loaded without initializing it. It must expose a public
                  // constructor matching CoordinatorLayout.u, which is then called with the
                  // context and attribute set.
                  constructor = Class.forName(name, false, context.getClassLoader()).getConstructor(CoordinatorLayout.u);
                  constructor.setAccessible(true);
                  constructors.put(name, constructor);
               }

               inflated = (NoAdsPopup)constructor.newInstance(context, attrs);
            } catch (Exception e) {
               throw new RuntimeException(u1.a_2.k("Could not inflate Behavior subclass ", name), e);
            }
         }

         this.behavior = inflated;
      }

      array.recycle();
      NoAdsPopup currentBehavior = this.behavior;
      if(currentBehavior != null) {
         currentBehavior.attachToLayoutParams(this);
      }

   }

   /**
    * Only width, height and margins come from source. Gravity, anchor, behavior and flags are
    * reset, not copied.
    */
   public CoordinatorLayoutParams(CoordinatorLayoutParams source) {
      super(source);
      this.behaviorSet = false;
      this.layoutGravity = 0;
      this.insetEdge = 0;
      this.anchorIdOffset = -1;
      this.anchorId = -1;
      this.dodgeDirection = 0;
      this.wrapGravity = 0;
      this.insetsRect = new Rect();
   }

   public CoordinatorLayoutParams(ViewGroup.MarginLayoutParams source) {
      super(source);
      this.behaviorSet = false;
      this.layoutGravity = 0;
      this.insetEdge = 0;
      this.anchorIdOffset = -1;
      this.anchorId = -1;
      this.dodgeDirection = 0;
      this.wrapGravity = 0;
      this.insetsRect = new Rect();
   }

   public CoordinatorLayoutParams(ViewGroup.LayoutParams source) {
      super(source);
      this.behaviorSet = false;
      this.layoutGravity = 0;
      this.insetEdge = 0;
      this.anchorIdOffset = -1;
      this.anchorId = -1;
      this.dodgeDirection = 0;
      this.wrapGravity = 0;
      this.insetsRect = new Rect();
   }
}
