/*
 * Abstract base that stores five looked-up views as public final fields: an image, a container, a
 * Lottie animation view and two text views. LottieItemBinding fills them from its mapped slots.
 */
package app.databinding;

import androidx.databinding.ViewDataBinding;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.airbnb.lottie.LottieAnimationView;

public abstract class LottieHeaderBinding extends ViewDataBinding {
  public final LottieAnimationView animationView;
  public final LinearLayout container;
  public final AppCompatImageView imageView;
  public final AppCompatTextView subtitleView;
  public final AppCompatTextView titleView;

  public LottieHeaderBinding(View root, AppCompatImageView imageView, LinearLayout container,
      LottieAnimationView animationView, AppCompatTextView titleView,
      AppCompatTextView subtitleView) {
    // A local field count of zero means no observable fields are tracked, which matches the
    // subclass's onFieldChange() that always returns false.
    super(null, root, 0);
    this.imageView = imageView;
    this.container = container;
    this.animationView = animationView;
    this.titleView = titleView;
    this.subtitleView = subtitleView;
  }
}
