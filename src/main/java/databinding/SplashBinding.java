/*
 * Binds the splash screen. mapBindings collects three views, and the LoadingBinding superclass
 * receives the progress bar from slot 2 and the root ConstraintLayout from slot 0. mDirtyFlags
 * tracks a pending rebind: the constructor and invalidateAll set it to 1 and request one, and
 * executeBindings clears it without binding anything.
 */
package databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.ralledor.comiforge.R;

/**
 * Binding of the splash screen (activity_splash_new): a progress bar on the app colour.
 */
public final class SplashBinding extends app.databinding.LoadingBinding {
    /** View ids of activity_splash_new and their slots in the bound views array. */
    public static final SparseIntArray viewsWithIds = new SparseIntArray();

    static {
        // splash_logo gets slot 1, but the constructor passes on only slots 0 and 2, so the logo
        // is mapped yet kept by no field.
        viewsWithIds.put(R.id.splash_logo, 1);
        viewsWithIds.put(R.id.splash_progress, 2);
    }

    public long mDirtyFlags = -1L;

    public SplashBinding(View root) {
        this(root, mapBindings(null, root, 3, null, viewsWithIds));
    }

    private SplashBinding(View root, Object[] bindings) {
        // Slot 2 must hold a ProgressBar and slot 0 a ConstraintLayout, or the casts throw
        // ClassCastException.
        super(root, (ProgressBar) bindings[2], (ConstraintLayout) bindings[0]);
        ((ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(root);
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }

    /** The layout declares no variables. */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
