/*
 * Immutable record of a generated scene that Android can pass between components by writing its
 * fields into a Parcel and reading them back in the same order.
 */
package com.ralledor.comiforge.data.model

import android.os.Parcel
import android.os.Parcelable

data class ComicResult(
    val generationId: Int,
    val isProcessing: Boolean,
    val scenePrompt: String,
    val script: String,
    val order: Int,
    val sceneImageUrls: ArrayList<String>? = null
) : Parcelable {
    /**
     * Reads fields in exactly the order writeToParcel writes them; the boolean travels as an int
     * where nonzero means true, and a null string here throws.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readInt() != 0,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readInt(),
        parcel.createStringArrayList()
    )

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(generationId)
        dest.writeInt(if (isProcessing) 1 else 0)
        dest.writeString(scenePrompt)
        dest.writeString(script)
        dest.writeInt(order)
        dest.writeStringList(sceneImageUrls)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<ComicResult> {
        override fun createFromParcel(parcel: Parcel): ComicResult {
            return ComicResult(parcel)
        }

        override fun newArray(size: Int): Array<ComicResult?> {
            return arrayOfNulls(size)
        }
    }
}
