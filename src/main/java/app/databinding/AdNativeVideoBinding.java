/*
 * Holds the views of the video native ad layout, each found by id once in the constructor, so
 * callers reach them as fields. The static inflate methods create the view and pass it to the
 * constructor, which casts the root to NativeAdView. Binding state is a single dirty flag. The
 * constructor and invalidateAll set it and request a rebind, executeBindings clears it, and
 * hasPendingBindings reads it under the same lock. There are no variables or observed fields, so
 * the set and change hooks return false.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.ralledor.comiforge.R;

/**
 * Views of the video native ad (ad_native_video), for ads2.NativeAdViews: the NativeAdView root
 * and its assets. The layout declares no variables.
 */
public final class AdNativeVideoBinding extends ViewDataBinding {
    public final NativeAdView rootView;
    public final MediaView mediaView;
    public final ImageView backgroundImage;
    public final CoordinatorLayout containerLayout;
    public final LinearLayout contentLayout;
    public final TextView headlineText;
    public final RatingBar ratingBar;
    public final ImageView iconImage;
    public final AppCompatButton callToActionButton;
    public final TextView badgeText;
    public final TextView advertiserText;

    /**
     * Any nonzero value means bindings are pending; the constructor sets it to 1 right away.
     */
    public long dirtyFlags = -1;

    public AdNativeVideoBinding(View root) {
        super(null, root, 0);
        // The layout's root must be a NativeAdView, or this cast throws.
        this.rootView = (NativeAdView) root;
        // findViewById yields null for an id not in this layout, so these fields may be null.
        this.mediaView = root.findViewById(R.id.media_view);
        this.backgroundImage = root.findViewById(R.id.background_image);
        this.containerLayout = root.findViewById(R.id.container_layout);
        this.contentLayout = root.findViewById(R.id.content_layout);
        this.headlineText = root.findViewById(R.id.headline_text);
        this.ratingBar = root.findViewById(R.id.rating_bar);
        this.iconImage = root.findViewById(R.id.icon_image);
        this.callToActionButton = root.findViewById(R.id.call_to_action_button);
        this.badgeText = root.findViewById(R.id.badge_text);
        this.advertiserText = root.findViewById(R.id.advertiser_text);
        setRootTag(root);
        synchronized (this) {
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    public static AdNativeVideoBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static AdNativeVideoBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The view is inflated without attaching so the layout's own root is returned; it is added
        // to parent afterwards only when asked.
        View view = inflater.inflate(R.layout.ad_native_video, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return new AdNativeVideoBinding(view);
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // There is nothing to copy into views, so running bindings only marks them done.
            dirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
