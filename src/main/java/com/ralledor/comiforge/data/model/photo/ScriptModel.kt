/*
 * Carries a comic script record with its list of scenes and flattens it into a Parcel.
 * writeToParcel writes the fields in declaration order, then the scene count, then each scene. The
 * private Parcel constructor reads them back in exactly that order and is reached through CREATOR,
 * so the two sequences must change together.
 */
package com.ralledor.comiforge.data.model.photo

import android.os.Parcel
import android.os.Parcelable

data class ScriptModel(
    val id: Int,
    val userId: String,
    val promptHash: String?,
    var prompt: String,
    val revisePrompt: String?,
    val comicName: String,
    val characterPrompts: String,
    val characterResult: String?,
    val comicGeneratedCountToday: Int,
    val videoGeneratedCountToday: Int,
    val lastStep: Int,
    val blocked: Boolean,
    val isFreeComic: Boolean,
    val type: String,
    val model: String,
    val platform: String,
    val totalCreatedTime: Int,
    val comicSceneGenerations: MutableList<ScriptModelScene>
): Parcelable {

    /**
     * The read order here must match writeToParcel field for field, because one mismatch shifts
     * every later read. The nullable strings are read without !!, while the others throw if null
     * comes back.
     */
    private constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readString()!!,
        parcel.readString(),
        parcel.readString()!!,
        parcel.readString(),
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt() != 0,
        parcel.readInt() != 0,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readInt(),
        arrayListOf<ScriptModelScene>().also { list ->
            // Scenes are stored as a count followed by each scene's own fields
            parcel.readInt().apply {
                // With a count of 3, three scenes are read in turn, and each one consumes its own
                // fields from the current parcel position.
                repeat(this) {
                    list.add(ScriptModelScene.CREATOR.createFromParcel(parcel))
                }
            }
        }
    )

    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            writeInt(id)
            writeString(userId)
            writeString(promptHash)
            writeString(prompt)
            writeString(revisePrompt)
            writeString(comicName)
            writeString(characterPrompts)
            writeString(characterResult)
            writeInt(comicGeneratedCountToday)
            writeInt(videoGeneratedCountToday)
            writeInt(lastStep)
            // Booleans go out as 1 or 0 and come back true for any nonzero int.
            writeInt(if (blocked) 1 else 0)
            writeInt(if (isFreeComic) 1 else 0)
            writeString(type)
            writeString(model)
            writeString(platform)
            writeInt(totalCreatedTime)
            // The size is written first so the reader knows how many scenes follow.
            writeInt(comicSceneGenerations.size)
            comicSceneGenerations.forEach {
                // Each scene writes into this same parcel, so its layout must match what
                // ScriptModelScene.CREATOR reads.
                it.writeToParcel(this, flags)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ScriptModel> {
        override fun createFromParcel(parcel: Parcel): ScriptModel {
            return ScriptModel(parcel)
        }

        override fun newArray(size: Int): Array<ScriptModel?> {
            return arrayOfNulls(size)
        }
    }

}
