/*
 * Shows four avatar images inside a frame and outlines the chosen one. Each avatar's click is
 * routed to a CharacterClickListener carrying this widget and the avatar's index, 0 to 3, while
 * the root layout gets index 4. updateBorders reads the public selection field and paints one
 * avatar's border in main_color and the other three in border_color. Nothing observes selection,
 * so whoever changes it must call updateBorders afterwards for the outlines to follow.
 */
package com.ralledor.comiforge.ui.widget

import app.ui.listener.CharacterClickListener
import androidx.core.content.ContextCompat
import app.databinding.RoundedImageBaseBinding2
import androidx.databinding.DataBindingUtil
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.ralledor.comiforge.R

class ChooseCharacter(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {

    /**
     * Set once in init; every avatar and the root layout are reached through this binding.
     */
    @JvmField
    val binding: RoundedImageBaseBinding2
    @JvmField
    val items = ArrayList<Any>()
    /**
     * Starts at 0, so the first avatar is highlighted if updateBorders runs before any change. The
     * value is not range-checked here.
     */
    @JvmField
    var selection = 0

    init {
        // Inflating with attachToRoot true adds the layout as this frame's child, so no separate
        // addView is needed.
        val inflate = DataBindingUtil.inflate(
            LayoutInflater.from(context), 2131558634, this, true
        ) as RoundedImageBaseBinding2
        binding = inflate

        binding.avatarOne.setOnClickListener(CharacterClickListener(this, 0))
        binding.avatarTwo.setOnClickListener(CharacterClickListener(this, 1))
        binding.avatarThree.setOnClickListener(CharacterClickListener(this, 2))
        binding.avatarFour.setOnClickListener(CharacterClickListener(this, 3))
        // Index 4 has no avatar of its own; if it ends up in selection, updateBorders takes its
        // else branch and highlights the fourth avatar.
        binding.rootLayout.setOnClickListener(CharacterClickListener(this, 4))
    }

    fun updateBorders() {
        // Example: selection 2 gives avatarThree main_color and avatarOne, avatarTwo and
        // avatarFour border_color.
        when (selection) {
            0 -> {
                binding.avatarOne.setBorderColor(
                    ContextCompat.getColor(context, R.color.main_color)
                )
                binding.avatarTwo.setBorderColor(
                    ContextCompat.getColor(context, R.color.border_color)
                )
                binding.avatarThree.setBorderColor(
                    ContextCompat.getColor(context, R.color.border_color)
                )
                binding.avatarFour.setBorderColor(
                    ContextCompat.getColor(context, R.color.border_color)
                )
            }
            1 -> {
                binding.avatarOne.setBorderColor(
                    ContextCompat.getColor(context, R.color.border_color)
                )
                binding.avatarTwo.setBorderColor(
                    ContextCompat.getColor(context, R.color.main_color)
                )
                binding.avatarThree.setBorderColor(
                    ContextCompat.getColor(context, R.color.border_color)
                )
                binding.avatarFour.setBorderColor(
                    ContextCompat.getColor(context, R.color.border_color)
                )
            }
            2 -> {
                binding.avatarOne.setBorderColor(
                    ContextCompat.getColor(context, R.color.border_color)
                )
                binding.avatarTwo.setBorderColor(
                    ContextCompat.getColor(context, R.color.border_color)
                )
                binding.avatarThree.setBorderColor(
                    ContextCompat.getColor(context, R.color.main_color)
                )
                binding.avatarFour.setBorderColor(
                    ContextCompat.getColor(context, R.color.border_color)
                )
            }
            else -> {
                // Any value other than 0, 1 or 2 lands here, including 3, 4 and negatives, and
                // always highlights avatarFour.
                binding.avatarOne.setBorderColor(
                    ContextCompat.getColor(context, R.color.border_color)
                )
                binding.avatarTwo.setBorderColor(
                    ContextCompat.getColor(context, R.color.border_color)
                )
                binding.avatarThree.setBorderColor(
                    ContextCompat.getColor(context, R.color.border_color)
                )
                binding.avatarFour.setBorderColor(
                    ContextCompat.getColor(context, R.color.main_color)
                )
            }
        }
    }
}
