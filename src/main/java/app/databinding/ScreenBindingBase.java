/*
 * Base binding on MapperBuiltBinding for a screen layout, holding final references to thirty-one
 * views: image buttons, layouts, two lists, a switch, text views, two edit texts and two plain
 * views. Each field is set once in the constructor and never reassigned, so a subclass must supply
 * every view at construction. The fields are declared in name order, but the constructor takes its
 * arguments in a different order, and views must be passed in that parameter order.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ScreenBindingBase extends MapperBuiltBinding {
    public static final int NO_ID = 0;
    public final LinearLayoutCompat actionBar;
    public final AppCompatImageButton attachButton;
    public final AppCompatImageButton backButton;
    public final LinearLayout bottomBar;
    public final FrameLayout contentFrame;
    public final AppCompatTextView counterText;
    /**
     * divider and shadowView accept any View type.
     */
    public final View divider;
    public final AppCompatImageButton emojiButton;
    /**
     * errorText, hintText, subtitleText and titleText are plain TextView and accept any TextView
     * subclass, while the other texts require AppCompatTextView.
     */
    public final TextView errorText;
    public final RelativeLayout footerLayout;
    public final TextView hintText;
    public final RelativeLayout headerLayout;
    public final AppCompatEditText inputField;
    public final AppCompatTextView labelText;
    public final AppCompatImageButton menuButton;
    /**
     * messageList and suggestionList are both RecyclerView and arrive as the twelfth and
     * thirteenth parameters.
     */
    public final RecyclerView messageList;
    public final AppCompatImageButton micButton;
    public final AppCompatTextView nameText;
    public final RelativeLayout overlayLayout;
    public final RelativeLayout panelLayout;
    public final ConstraintLayout rootLayout;
    public final AppCompatEditText secondInputField;
    public final AppCompatImageButton sendButton;
    public final View shadowView;
    public final AppCompatTextView statusText;
    public final TextView subtitleText;
    public final RecyclerView suggestionList;
    public final AppCompatTextView timeText;
    public final TextView titleText;
    public final SwitchCompat toggleSwitch;
    public final LinearLayout toolbarLayout;

    /**
     * Several parameters share a type, such as the six image buttons, the two RecyclerViews and
     * the two edit texts, so passing them in the wrong order still compiles and simply assigns the
     * wrong fields.
     */
    public ScreenBindingBase(View view, AppCompatImageButton backButton, AppCompatImageButton menuButton, AppCompatImageButton sendButton,
            AppCompatImageButton attachButton, AppCompatImageButton emojiButton, AppCompatImageButton micButton, LinearLayout toolbarLayout,
            FrameLayout contentFrame, ConstraintLayout rootLayout, RelativeLayout headerLayout, RelativeLayout footerLayout,
            RecyclerView messageList, RecyclerView suggestionList, SwitchCompat toggleSwitch, RelativeLayout panelLayout,
            RelativeLayout overlayLayout, TextView titleText, TextView subtitleText, AppCompatTextView timeText,
            AppCompatTextView nameText, AppCompatTextView statusText, TextView hintText, TextView errorText,
            AppCompatTextView labelText, AppCompatTextView counterText, LinearLayout bottomBar, LinearLayoutCompat actionBar,
            View divider, View shadowView, AppCompatEditText inputField, AppCompatEditText secondInputField) {
        super(null, view, 0);
        this.backButton = backButton;
        this.menuButton = menuButton;
        this.sendButton = sendButton;
        this.attachButton = attachButton;
        this.emojiButton = emojiButton;
        this.micButton = micButton;
        this.toolbarLayout = toolbarLayout;
        this.contentFrame = contentFrame;
        this.rootLayout = rootLayout;
        this.headerLayout = headerLayout;
        this.footerLayout = footerLayout;
        this.messageList = messageList;
        this.suggestionList = suggestionList;
        this.toggleSwitch = toggleSwitch;
        this.panelLayout = panelLayout;
        this.overlayLayout = overlayLayout;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.timeText = timeText;
        this.nameText = nameText;
        this.statusText = statusText;
        this.hintText = hintText;
        this.errorText = errorText;
        this.labelText = labelText;
        this.counterText = counterText;
        this.bottomBar = bottomBar;
        this.actionBar = actionBar;
        this.divider = divider;
        this.shadowView = shadowView;
        // inputField and secondInputField are the last two parameters, in that order.
        this.inputField = inputField;
        this.secondInputField = secondInputField;
    }
}
