/*
 * One Parcelable creator serves several parcelable types. The kind fixed at construction selects
 * the type that both createFromParcel and newArray produce. Kinds 0 to 10 map to specific classes,
 * and any other value falls through to w_2. The two switches must keep the same mapping, so that
 * arrays match the objects read. The overload without a loader forwards a null class loader.
 */
package app.compat;

import Y1.o_2;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.recyclerview.widget.Y_2;

import g0.t_2;

import app.nova.callbacks.V0_2;
import app.nova.callbacks.i1_2;

import x4.w_2;

public final class ParcelableCreatorImpl implements Parcelable.ClassLoaderCreator {
   public final int kind;


   public ParcelableCreatorImpl(int kind) {
      this.kind = kind;
   }

   @Override
   public final Object createFromParcel(Parcel parcel, ClassLoader loader) {
      Object result = null;
      switch(this.kind) {
         case 0:
            result = new CoordinatorSavedState(parcel, loader);
            break;
         case 1:
            // Kind 1 accepts only an absent nested state. The parcelable read here must be null or
            // reading fails, and the static Y.b_2.b is returned instead of a new object.
            if(parcel.readParcelable(loader) != null) {
               throw new IllegalStateException("superState must be null");
            }

            result = Y.b_2.b;
            break;
         case 2:
            // After construction, two ints and then a parcelable are read. This order must match
            // the order they were written, or the parcel is misread.
            o_2 savedState = new o_2(parcel, loader);
            savedState.a = parcel.readInt();
            savedState.b = parcel.readInt();
            savedState.c = parcel.readParcelable(loader);
            result = savedState;
            break;
         case 3:
            result = new Y_2(parcel, loader);
            break;
         case 4:
            result = new e4.c_2(parcel, loader);
            break;
         case 5:
            result = new f4.b_2(parcel, loader);
            break;
         case 6:
            result = new t_2(parcel, loader);
            break;
         case 7:
            result = new V0_2(parcel, loader);
            break;
         case 8:
            result = new i1_2(parcel, loader);
            break;
         case 9:
            result = new n4.a_2(parcel, loader);
            break;
         case 10:
            result = new u4.c_2(parcel, loader);
            break;
         default:
            result = new w_2(parcel, loader);
      }

      return result;
   }

   @Override
   public final Object[] newArray(int size) {
      Object[] result = null;
      switch(this.kind) {
         case 0:
            result = new CoordinatorSavedState[size];
            break;
         case 1:
            result = new Y.b_2[size];
            break;
         case 2:
            result = new o_2[size];
            break;
         case 3:
            result = new Y_2[size];
            break;
         case 4:
            result = new e4.c_2[size];
            break;
         case 5:
            result = new f4.b_2[size];
            break;
         case 6:
            result = new t_2[size];
            break;
         case 7:
            result = new V0_2[size];
            break;
         case 8:
            result = new i1_2[size];
            break;
         case 9:
            result = new n4.a_2[size];
            break;
         case 10:
            result = new u4.c_2[size];
            break;
         default:
            result = new w_2[size];
      }

      return result;
   }

   @Override
   public final Object createFromParcel(Parcel parcel) {
      // The branches then receive a null loader.
      return this.createFromParcel(parcel, (ClassLoader)null);
   }
}
