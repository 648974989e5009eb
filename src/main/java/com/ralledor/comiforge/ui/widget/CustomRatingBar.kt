/*
 * Shows a five-star rating strip whose value survives restarts through SharedPreferences. On
 * construction it restores the stored numRating, then wires each star to a RatingClickListener
 * with an index from 0 to 4. updateRating both saves the value and redraws the stars, so one call
 * keeps the stored and the shown rating in step.
 */
package com.ralledor.comiforge.ui.widget

import app.ui.listener.RatingClickListener
import app.databinding.ImageStripBinding
import androidx.databinding.DataBindingUtil
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.ralledor.comiforge.R
import com.ralledor.comiforge.data.preferences.SharedPreferences

class CustomRatingBar(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {

    val prefs: SharedPreferences
    val binding: ImageStripBinding

    init {
        // Prefs is created before updateRating runs below, because updateRating writes to it.
        prefs = SharedPreferences(context)
        val inflate = DataBindingUtil.inflate(
            LayoutInflater.from(context), 2131558485, this, true
        ) as ImageStripBinding
        binding = inflate

        // Restoring also writes the same value back to prefs, since updateRating always stores
        // what it is given.
        updateRating(prefs.numRating)

        // Star indices start at 0, while updateRating treats its argument as a count of filled
        // stars.
        binding.firstIcon.setOnClickListener(RatingClickListener(this, 0))
        binding.secondIcon.setOnClickListener(RatingClickListener(this, 1))
        binding.thirdIcon.setOnClickListener(RatingClickListener(this, 2))
        binding.fourthIcon.setOnClickListener(RatingClickListener(this, 3))
        binding.fifthIcon.setOnClickListener(RatingClickListener(this, 4))
    }

    /**
     * Stores i unclamped, then fills star n when i is at least n. Example: i = 3 fills the first
     * three and leaves the fourth and fifth empty; i of 0 or less leaves all five empty, and i of
     * 5 or more fills all five.
     */
    fun updateRating(i: Int) {
        prefs.numRating = i
        binding.firstIcon.setImageResource(
            if (i < 1) R.drawable.star_unselect else R.drawable.star_select
        )
        binding.secondIcon.setImageResource(
            if (i < 2) R.drawable.star_unselect else R.drawable.star_select
        )
        binding.thirdIcon.setImageResource(
            if (i < 3) R.drawable.star_unselect else R.drawable.star_select
        )
        binding.fourthIcon.setImageResource(
            if (i < 4) R.drawable.star_unselect else R.drawable.star_select
        )
        binding.fifthIcon.setImageResource(
            if (i < 5) R.drawable.star_unselect else R.drawable.star_select
        )
    }

    companion object {
        /**
         * Passing this 0 to updateRating shows every star empty.
         */
        @JvmField
        val DEFAULT_RATING: Int = 0
    }
}
