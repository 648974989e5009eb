/*
 * Bundles content lists and numeric settings, with nested types for comic showcases, their scenes
 * and the AI model list. ComicShowcase and ComicScenes implement Parcelable by hand so they can
 * pass through an Android Parcel. Each secondary constructor reads fields in exactly the order its
 * writeToParcel writes them. A showcase writes its scenes inline, so decoding one showcase also
 * decodes its scenes from the same Parcel position. Any change to a field's position or type must
 * be made in both the writer and the reading constructor.
 */
package com.ralledor.comiforge.data.model.general

import android.os.Parcel
import android.os.Parcelable
import com.ralledor.comiforge.data.model.ModelGeneration
import com.ralledor.comiforge.data.model.request.GenerateModel
import com.ralledor.comiforge.data.model.subs.ProductSubs
import com.ralledor.comiforge.data.response.ShowcaseResponse
import com.ralledor.comiforge.data.response.TopicResponse

data class MasterData(
    val topics: List<TopicResponse>,
    val showcases: List<ShowcaseResponse>,
    val iapProducts: ArrayList<ProductSubs>,
    val advancedGenPerDay: Int,
    val eneryPerGen:Int,
    val serverUnixTimestamp:Long,
    val aiModels: AiModel,
    val comicShowcases: ArrayList<ComicShowcase>,
    val totalAccesses:Int,
    val lightningSubtracts:ArrayList<LightningSubtract>,
    val comicStyles:ArrayList<ModelGeneration>
){
    data class ComicScenes(
        val sceneTitle: String,
        val script: String,
        val scenePrompt: String,
        val sceneImage: String,
        val isAds:Boolean = false,
        val order: Int,
        var scriptVoiceUrl: String?
    ) : Parcelable {
        /**
         * Reads fields in writeToParcel's order. The four non-null strings are asserted with !!,
         * while scriptVoiceUrl may come back null.
         */
        constructor(parcel: Parcel) : this(
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readInt() != 0,
            parcel.readInt(),
            parcel.readString()
        )

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(sceneTitle)
            parcel.writeString(script)
            parcel.writeString(scenePrompt)
            parcel.writeString(sceneImage)
            // The Boolean is written as an int, 1 for true and 0 for false. The reading
            // constructor treats any non-zero value as true.
            parcel.writeInt(if (isAds) 1 else 0)
            parcel.writeInt(order)
            parcel.writeString(scriptVoiceUrl)
        }

        override fun describeContents(): Int = 0

        /**
         * The companion is named CREATOR, which is the name Android looks up to rebuild instances
         * from a Parcel.
         */
        companion object CREATOR : Parcelable.Creator<ComicScenes> {
            override fun createFromParcel(parcel: Parcel): ComicScenes = ComicScenes(parcel)
            override fun newArray(size: Int): Array<ComicScenes?> = arrayOfNulls(size)
        }
    }
    data class ComicShowcase(
        val id: Int,
        val prompt: String,
        val comicName: String,
        val bannerImage: String,
        val characterDescriptions: ArrayList<String>? = null,
        val characterImages: ArrayList<String>? = null,
        val comicScenes: ArrayList<ComicScenes>,
        val fullStory: String?,
        var unlocked: Boolean,
        val views: Int,
        val model: String
    ) : Parcelable {
        /**
         * The character lists come back null when null was written, since writeStringList and
         * createStringArrayList carry null through.
         */
        constructor(parcel: Parcel) : this(
            parcel.readInt(),
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.createStringArrayList(),
            parcel.createStringArrayList(),
            ArrayList<ComicScenes>().apply {
                // Reads the count written by writeToParcel, then decodes that many scenes in
                // sequence. With zero, the list stays empty and reading moves on to fullStory.
                val size = parcel.readInt()
                repeat(size) {
                    add(ComicScenes.createFromParcel(parcel))
                }
            },
            parcel.readString(),
            parcel.readInt() != 0,
            parcel.readInt(),
            parcel.readString()!!
        )

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(id)
            parcel.writeString(prompt)
            parcel.writeString(comicName)
            parcel.writeString(bannerImage)
            parcel.writeStringList(characterDescriptions)
            parcel.writeStringList(characterImages)
            // The count tells the reader how many scene blocks follow; for example, 3 means three
            // ComicScenes are written before fullStory.
            parcel.writeInt(comicScenes.size)
            // Each scene is written inline with no type marker, which is why the reader calls
            // ComicScenes.createFromParcel directly.
            comicScenes.forEach { it.writeToParcel(parcel, flags) }
            parcel.writeString(fullStory)
            parcel.writeInt(if (unlocked) 1 else 0)
            parcel.writeInt(views)
            parcel.writeString(model)
        }

        override fun describeContents(): Int = 0

        companion object CREATOR : Parcelable.Creator<ComicShowcase> {
            override fun createFromParcel(parcel: Parcel): ComicShowcase {
                return ComicShowcase(parcel)
            }

            override fun newArray(size: Int): Array<ComicShowcase?> {
                return arrayOfNulls(size)
            }
        }
    }

    data class AiModel(
        val model: ArrayList<GenerateModel>
    )
}
