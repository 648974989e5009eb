/*
 * Holds one scene of a script, with its prompt, text, generated images and voice URL, and lets it
 * travel between Android components as a Parcelable. writeToParcel writes every field in a fixed
 * sequence, and CREATOR.createFromParcel must read them back in exactly that sequence. Booleans
 * are stored as 0 or 1 ints. Nullable ints and the image-object list are preceded by a presence
 * flag.
 */
package com.ralledor.comiforge.data.model.photo

import android.os.Parcel
import android.os.Parcelable

data class ScriptModelScene(
    var generationId: Int?,
    var isProcessing: Boolean = false,
    val scenePrompt: String,
    val script: String,
    val title: String?,
    val order: Int,
    var selectedImage: Int? = 0,
    var sceneImageUrls: List<String>?,
    val isAds: Boolean = false,
    var imageGenerationFailed: Boolean,
    var scriptVoiceUrl: String?,
    var sceneImageObjects: List<SceneImageObject>?
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(if (generationId == null) 0 else 1)
        generationId?.let { parcel.writeInt(it) }
        parcel.writeInt(if (isProcessing) 1 else 0)
        parcel.writeString(scenePrompt)
        parcel.writeString(script)
        parcel.writeString(title)
        parcel.writeInt(order)
        // Same flag scheme as generationId: selectedImage 3 writes 1 then 3, while null writes
        // only 0, so null survives the round trip despite the 0 default.
        parcel.writeInt(if (selectedImage == null) 0 else 1)
        selectedImage?.let { parcel.writeInt(it) }
        // writeStringList records its own null marker, so a null list reads back as null from
        // createStringArrayList.
        parcel.writeStringList(sceneImageUrls)
        parcel.writeInt(if (isAds) 1 else 0)
        parcel.writeInt(if (imageGenerationFailed) 1 else 0)
        parcel.writeString(scriptVoiceUrl)
        val objects = sceneImageObjects
        if (objects == null) {
            parcel.writeInt(0)
            return
        }
        // Presence flag, then the count, then each object written without per-item markers
        parcel.writeInt(1)
        parcel.writeInt(objects.size)
        for (item in objects) {
            // Each item uses SceneImageObject's own format, which must match what its CREATOR
            // reads back.
            item.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<ScriptModelScene> {
        override fun createFromParcel(parcel: Parcel): ScriptModelScene {
            // The flag is read before the value. For example, a stored 1, 7 yields 7, and a stored
            // 0 yields null without reading a second int.
            val generationId = if (parcel.readInt() == 0) null else parcel.readInt()
            val isProcessing = parcel.readInt() != 0
            // A non-null string written here reads back non-null. A parcel written in another
            // layout would throw NullPointerException instead.
            val scenePrompt = parcel.readString()!!
            val script = parcel.readString()!!
            val title = parcel.readString()
            val order = parcel.readInt()
            val selectedImage = if (parcel.readInt() == 0) null else parcel.readInt()
            val sceneImageUrls = parcel.createStringArrayList()
            val isAds = parcel.readInt() != 0
            val imageGenerationFailed = parcel.readInt() != 0
            val scriptVoiceUrl = parcel.readString()
            var sceneImageObjects: ArrayList<SceneImageObject>? = null
            if (parcel.readInt() != 0) {
                val size = parcel.readInt()
                val list = ArrayList<SceneImageObject>(size)
                var i = 0
                // Reads exactly size objects. A flag of 1 with size 0 gives an empty list, which
                // stays distinct from null.
                while (i != size) {
                    list.add(SceneImageObject.CREATOR.createFromParcel(parcel))
                    i++
                }
                sceneImageObjects = list
            }
            return ScriptModelScene(
                generationId = generationId,
                isProcessing = isProcessing,
                scenePrompt = scenePrompt,
                script = script,
                title = title,
                order = order,
                selectedImage = selectedImage,
                sceneImageUrls = sceneImageUrls,
                isAds = isAds,
                imageGenerationFailed = imageGenerationFailed,
                scriptVoiceUrl = scriptVoiceUrl,
                sceneImageObjects = sceneImageObjects
            )
        }

        /**
         * Required by Parcelable.Creator for building typed arrays.
         */
        override fun newArray(size: Int): Array<ScriptModelScene?> {
            return arrayOfNulls(size)
        }
    }
}
