/*
 * Holds a progress bar and its ConstraintLayout in final fields set once by the subclass, with no
 * binding component and no local fields.
 */
package app.databinding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.databinding.ViewDataBinding;

public abstract class LoadingBinding extends ViewDataBinding {
    public final ProgressBar progressBar;
    public final ConstraintLayout loadingLayout;

    public LoadingBinding(View view, ProgressBar progressBar, ConstraintLayout constraintLayout) {
        super(null, view, 0);
        this.progressBar = progressBar;
        this.loadingLayout = constraintLayout;
    }
}
