/*
 * Carries a scene image's id, url and two mutable flags, and flattens them into an Android Parcel
 * so they can be passed between components.
 */
package com.ralledor.comiforge.data.model.photo

import android.os.Parcel
import android.os.Parcelable

data class SceneImageObject (val id: Int, val url: String, var active: Boolean, var selected: Boolean): Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            writeInt(id)
            writeString(url)
            // Booleans are written as ints, 1 or 0, and the creator reads any nonzero value back
            // as true.
            writeInt(if (active) 1 else 0)
            writeInt(if (selected) 1 else 0)
        }
    }

    companion object CREATOR : Parcelable.Creator<SceneImageObject> {
        override fun createFromParcel(parcel: Parcel): SceneImageObject {
            // Reads fields in the order writeToParcel wrote them; readString()!! throws if the url
            // comes back null.
            return SceneImageObject(parcel.readInt(), parcel.readString()!!, parcel.readInt() != 0, parcel.readInt() != 0)
        }

        override fun newArray(size: Int): Array<SceneImageObject?> {
            return arrayOfNulls(size)
        }
    }

}
