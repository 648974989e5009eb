/*
 * Maps JSON with snake_case keys onto a model description through Gson's SerializedName. It nests
 * a hand-written Parcelable style entry so that single styles can travel through a Parcel.
 */
package com.ralledor.comiforge.data.model.request

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class GenerateModel(
    val id: Int,
    @SerializedName("model_name")
    val modelName: String,
    @SerializedName("model_display_name")
    val modelDisplayName: String,
    @SerializedName("model_image")
    val modelImage: String,
    @SerializedName("model_keyword")
    val modelKeyword: String,
    @SerializedName("model_style")
    val modelStyle: ArrayList<ModelStyle>,
    @SerializedName("isPremium")
    val isPremium: Boolean,
    @SerializedName("option_id")
    val optionId: ArrayList<Int>
) {
    data class ModelStyle(
        val name: String,
        val image: String,
        val description: String,
    ) : Parcelable {

        /**
         * Writes the three strings in declaration order, and createFromParcel reads them back by
         * position, so reordering either side silently swaps fields.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(name)
            dest.writeString(image)
            dest.writeString(description)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<ModelStyle> {
            /**
             * The !! throws if a slot holds null, which writeToParcel does not produce because
             * every field is non-null.
             */
            override fun createFromParcel(parcel: Parcel): ModelStyle {
                return ModelStyle(
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!
                )
            }

            override fun newArray(size: Int): Array<ModelStyle?> {
                return arrayOfNulls(size)
            }
        }
    }
}
