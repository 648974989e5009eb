/*
 * Holds a topic with its metadata and an optional list of nested Questions, each of which can be
 * parcelled on its own. TopicResponse.writeToParcel writes the scalar fields, then a presence
 * marker for questions, then each question inline through Questions.writeToParcel, then isAds. Its
 * Creator reads the same sequence back and rebuilds the list through Questions.CREATOR. The write
 * and read sides must keep an identical field order.
 */
package com.ralledor.comiforge.data.response

import android.os.Parcel
import android.os.Parcelable

import java.util.ArrayList

data class TopicResponse(
    val id: Int,
    val name: String,
    val description: String,
    val imageUrl: String,
    val isPremium: Boolean,
    val topicType: Int,
    val questions: ArrayList<Questions>?,
    var isAds: Boolean = false
) : Parcelable {

    data class Questions(
        val id: Int,
        val topicId: Int,
        val question: String,
        val imageUrl: String? = null,
        val isAds: Boolean = false
    ) : Parcelable {

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(id)
            dest.writeInt(topicId)
            dest.writeString(question)
            // imageUrl may be null; it is written as a null string and read back as null.
            dest.writeString(imageUrl)
            dest.writeInt(if (isAds) 1 else 0)
        }

        override fun describeContents(): Int = 0

        class Creator : Parcelable.Creator<Questions> {
            /**
             * Reads the five values in the order written above; the question field uses !! because
             * writeToParcel always writes a non-null question.
             */
            override fun createFromParcel(parcel: Parcel) = Questions(
                id = parcel.readInt(),
                topicId = parcel.readInt(),
                question = parcel.readString()!!,
                imageUrl = parcel.readString(),
                isAds = parcel.readInt() != 0
            )

            override fun newArray(size: Int) = arrayOfNulls<Questions>(size)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<Questions> = Creator()
        }
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(id)
        dest.writeString(name)
        dest.writeString(description)
        dest.writeString(imageUrl)
        dest.writeInt(if (isPremium) 1 else 0)
        dest.writeInt(topicType)
        // The marker tells a null list from an empty one: null writes only 0, while an empty list
        // writes 1 then size 0 and comes back as an empty list, not null.
        if (questions == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(questions.size)
            // Questions are written inline with no per-item marker, so the reader must read
            // exactly size questions to stay aligned.
            questions.forEach { it.writeToParcel(dest, flags) }
        }
        dest.writeInt(if (isAds) 1 else 0)
    }

    override fun describeContents(): Int = 0

    class Creator : Parcelable.Creator<TopicResponse> {
        override fun createFromParcel(parcel: Parcel) = TopicResponse(
            id = parcel.readInt(),
            name = parcel.readString()!!,
            description = parcel.readString()!!,
            imageUrl = parcel.readString()!!,
            isPremium = parcel.readInt() != 0,
            topicType = parcel.readInt(),
            questions = run {
                // For example, two questions produce 1, 2, then five values per question; the
                // reader reads hasQuestions true and size 2, then repeat reads two questions.
                val hasQuestions = parcel.readInt() != 0
                if (hasQuestions) {
                    val size = parcel.readInt()
                    // Capacity is preset to size so the list does not grow while it is filled.
                    ArrayList<Questions>(size).apply {
                        repeat(size) { add(Questions.CREATOR.createFromParcel(parcel)) }
                    }
                } else null
            },
            isAds = parcel.readInt() != 0
        )

        override fun newArray(size: Int) = arrayOfNulls<TopicResponse>(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TopicResponse> = Creator()
    }
}
