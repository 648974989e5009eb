/*
 * Holds one showcase entry (prompt, type, image URL, premium and ad flags, models and an optional
 * summary) and turns it into an Android Parcel and back. writeToParcel writes the fields in a
 * fixed order, and Creator.createFromParcel reads them back in that same order. Any field that is
 * added or moved must change in both places.
 */
package com.ralledor.comiforge.data.response

import android.os.Parcel
import android.os.Parcelable

data class ShowcaseResponse(
    val id: Int,
    val prompt: String,
    val type: String,
    val imageUrl: String,
    val isPremium: Boolean,
    val models: String,
    val isAds: Boolean = false,
    val promptSummary: String? = null
) : Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(id)
        dest.writeString(prompt)
        dest.writeString(type)
        dest.writeString(imageUrl)
        // Booleans are stored as int 1 or 0, and the reader treats any nonzero value as true.
        dest.writeInt(if (isPremium) 1 else 0)
        dest.writeString(models)
        dest.writeInt(if (isAds) 1 else 0)
        // promptSummary may be null; writeString accepts null, and readString gives it back as
        // null.
        dest.writeString(promptSummary)
    }

    override fun describeContents(): Int = 0

    class Creator : Parcelable.Creator<ShowcaseResponse> {
        override fun createFromParcel(parcel: Parcel): ShowcaseResponse {
            // Reads must follow the exact order writeToParcel used, because a Parcel has no field
            // names.
            return ShowcaseResponse(
                id = parcel.readInt(),
                prompt = parcel.readString()!!,
                type = parcel.readString()!!,
                imageUrl = parcel.readString()!!,
                isPremium = parcel.readInt() != 0,
                models = parcel.readString()!!,
                isAds = parcel.readInt() != 0,
                promptSummary = parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<ShowcaseResponse?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ShowcaseResponse> = Creator()
    }
}
