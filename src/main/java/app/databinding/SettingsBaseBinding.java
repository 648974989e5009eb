/*
 * Holds nineteen views of one layout as final fields that the constructor assigns once, plus two
 * mutable public fields, viewModel and bannerSettingPremium, which stay null until something sets
 * them. Unlike the other base bindings shown, it tells ViewDataBinding to reserve one observable
 * local field.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.databinding.ViewDataBinding;
import settings.SettingsFragment;

public abstract class SettingsBaseBinding extends ViewDataBinding {
    public final AppCompatImageView iconLeft;
    public final AppCompatImageView iconRight;
    public final RelativeLayout headerRow;
    public final CardView cardPrimary;
    public final LinearLayout rowContainer;
    public final CardView cvAvatar;
    public final AppCompatImageView icCrown;
    public final SwitchCompat toggleSwitch;
    public final TextView summaryText;
    public final AppCompatTextView titleText;
    public final AppCompatTextView subtitleText;
    public final ConstraintLayout contentLayout;
    public final LinearLayout buttonRow;
    public final LinearLayout optionOne;
    public final LinearLayout optionTwo;
    public final LinearLayout optionThree;
    public final LinearLayout optionFour;
    public final CardView cardTertiary;
    public final CardView cardQuaternary;

    public SettingsBaseBinding(View view, AppCompatImageView iconLeft, AppCompatImageView iconRight, RelativeLayout headerRow, CardView cardPrimary, LinearLayout rowContainer, CardView cvAvatar, AppCompatImageView icCrown, SwitchCompat toggleSwitch, TextView summaryText, AppCompatTextView titleText, AppCompatTextView subtitleText, ConstraintLayout contentLayout, LinearLayout buttonRow, LinearLayout optionOne, LinearLayout optionTwo, LinearLayout optionThree, LinearLayout optionFour, CardView cardTertiary, CardView cardQuaternary) {
        // The third argument of 1 reserves one observable local field slot, where the other base
        // bindings pass 0.
        super(null, view, 1);
        this.iconLeft = iconLeft;
        this.iconRight = iconRight;
        this.headerRow = headerRow;
        this.cardPrimary = cardPrimary;
        this.rowContainer = rowContainer;
        this.cvAvatar = cvAvatar;
        this.icCrown = icCrown;
        this.toggleSwitch = toggleSwitch;
        this.summaryText = summaryText;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.contentLayout = contentLayout;
        this.buttonRow = buttonRow;
        this.optionOne = optionOne;
        this.optionTwo = optionTwo;
        this.optionThree = optionThree;
        this.optionFour = optionFour;
        this.cardTertiary = cardTertiary;
        this.cardQuaternary = cardQuaternary;

    }

    /**
     * Starts null and is assigned nowhere in this class, so code that reads it must allow for null
     * until a subclass or caller sets it.
     */
    public SettingsFragment viewModel;

    /** The premium banner; the subclass sets it from its views. */
    public CardView bannerSettingPremium;
}
