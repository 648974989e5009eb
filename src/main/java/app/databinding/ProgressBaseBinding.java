/*
 * Holds the views of a download progress screen: an ad frame, a progress layout with a ProgressBar
 * and percent text, and title, message, size and status texts. The constructor stores them after
 * ViewDataBinding setup, with no binding component and no observed fields. Callers update the bar
 * and the percent text themselves and must keep the two consistent.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

/**
 * Views of the download screen (download_resource_activity).
 */
public abstract class ProgressBaseBinding extends ViewDataBinding {
    public final FrameLayout adFrame;
    public final RelativeLayout progressLayout;
    public final AppCompatTextView tvPercent;
    public final ProgressBar progressBar;
    public final AppCompatTextView tvTitle;
    public final AppCompatTextView tvMessage;
    public final AppCompatTextView tvSize;
    public final AppCompatTextView tvStatus;

    public ProgressBaseBinding(View root, FrameLayout adFrame, RelativeLayout progressLayout, AppCompatTextView tvPercent, ProgressBar progressBar, AppCompatTextView tvTitle, AppCompatTextView tvMessage, AppCompatTextView tvSize, AppCompatTextView tvStatus) {
        super(null, root, 0);
        this.adFrame = adFrame;
        this.progressLayout = progressLayout;
        this.tvPercent = tvPercent;
        this.progressBar = progressBar;
        this.tvTitle = tvTitle;
        this.tvMessage = tvMessage;
        this.tvSize = tvSize;
        this.tvStatus = tvStatus;
    }
}
