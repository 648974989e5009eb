/*
 * Holds banners, demo image URLs and categories, mapped from JSON keys by Gson, and lets Android
 * pass the whole tree through a Parcel. Each nested list is written as a count followed by its
 * items, and the constructor reads the count back and rebuilds that many items, so both sides must
 * keep the same order.
 */
package com.ralledor.comiforge.data.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class MasterDataEntity(
    @SerializedName("banners")
    val banners: List<Banner>,
    @SerializedName("demoImageUrls")
    val demoImageUrls: ArrayList<String>,
    @SerializedName("categories")
    val categories: List<Categories>
) : Parcelable {
    /**
     * Order must match writeToParcel: banner count and banners, string list, then category count
     * and categories; for example a count of 2 makes repeat call Banner(parcel) twice, each
     * reading two strings.
     */
    constructor(parcel: Parcel) : this(
        mutableListOf<Banner>().apply {
            repeat(parcel.readInt()) {
                add(Banner(parcel))
            }
        },
        parcel.createStringArrayList()!!,
        mutableListOf<Categories>().apply {
            repeat(parcel.readInt()) {
                add(Categories(parcel))
            }
        }
    )

    /**
     * Nested items are written inline through their own writeToParcel rather than with
     * writeParcelable, so no class name is stored and the reader must already know each type.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(banners.size)
        banners.forEach { it.writeToParcel(dest, flags) }

        dest.writeStringList(demoImageUrls)

        dest.writeInt(categories.size)
        categories.forEach { it.writeToParcel(dest, flags) }
    }

    override fun describeContents(): Int = 0

    data class Banner(
        @SerializedName("name")
        val name: String,
        @SerializedName("imageUrl")
        val imageUrl: String
    ) : Parcelable {
        /**
         * Reads name then imageUrl, matching the write order below.
         */
        constructor(parcel: Parcel) : this(
            parcel.readString()!!,
            parcel.readString()!!
        )

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(name)
            dest.writeString(imageUrl)
        }

        override fun describeContents(): Int = 0

        companion object CREATOR : Parcelable.Creator<Banner> {
            override fun createFromParcel(parcel: Parcel): Banner = Banner(parcel)
            override fun newArray(size: Int): Array<Banner?> = arrayOfNulls(size)
        }
    }

    data class Categories(
        @SerializedName("name")
        val name: String,
        @SerializedName("uri")
        val uri: String
    ) : Parcelable {
        /**
         * Same two-string layout as Banner: name, then uri.
         */
        constructor(parcel: Parcel) : this(
            parcel.readString()!!,
            parcel.readString()!!
        )

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(name)
            dest.writeString(uri)
        }

        override fun describeContents(): Int = 0

        companion object CREATOR : Parcelable.Creator<Categories> {
            override fun createFromParcel(parcel: Parcel): Categories = Categories(parcel)
            override fun newArray(size: Int): Array<Categories?> = arrayOfNulls(size)
        }
    }

    companion object CREATOR : Parcelable.Creator<MasterDataEntity> {
        override fun createFromParcel(parcel: Parcel): MasterDataEntity = MasterDataEntity(parcel)
        override fun newArray(size: Int): Array<MasterDataEntity?> = arrayOfNulls(size)
    }
}
