/*
 * Abstract base that stores twenty-one views of one layout as public final fields, set once in the
 * constructor. They include a media3 PlayerView, a Lottie animation, three cards and five
 * thumbnail images. It passes root to ViewDataBinding with no observable fields and keeps a
 * separate rootView reference. A subclass has to supply every view, in parameter order.
 */
package app.databinding;

import androidx.databinding.ViewDataBinding;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.media3.ui.PlayerView;

import com.airbnb.lottie.LottieAnimationView;

public abstract class PlayerBinding extends ViewDataBinding {
  public static final int DEFAULT_FLAGS = 0;
  public final LinearLayoutCompat actionBar;
  public final CardView cardA;
  public final CardView cardB;
  public final CardView cardC;
  public final AppCompatImageView coverImage;
  public final ConstraintLayout contentRoot;
  public final LinearLayoutCompat bottomBar;
  public final AppCompatTextView footerText;
  public final LinearLayoutCompat header;
  public final LinearLayout infoPanel;
  public final LottieAnimationView loadingAnimation;
  public final RelativeLayout overlay;
  public final PlayerView playerView;
  public final AppCompatImageView thumbnailA;
  public final AppCompatImageView thumbnailB;
  public final AppCompatImageView thumbnailC;
  public final AppCompatImageView thumbnailD;
  public final AppCompatImageView thumbnailE;
  public final AppCompatTextView titleText;
  public final AppCompatTextView subtitleText;
  /**
   * Held apart from the root given to ViewDataBinding; the constructor does not check that the two
   * are the same view.
   */
  public final View rootView;

  /**
   * Parameters come in a different order from the field declarations, so a caller matching by
   * position must follow this list; for example, header comes before coverImage.
   */
  public PlayerBinding(View root, View rootView, LinearLayoutCompat header, AppCompatImageView coverImage,
      LinearLayout infoPanel, AppCompatImageView thumbnailA, AppCompatImageView thumbnailB,
      AppCompatImageView thumbnailC, AppCompatImageView thumbnailD, AppCompatImageView thumbnailE,
      LottieAnimationView loadingAnimation, PlayerView playerView, CardView cardA, CardView cardB,
      CardView cardC, AppCompatTextView titleText, AppCompatTextView footerText,
      AppCompatTextView subtitleText, LinearLayoutCompat actionBar, RelativeLayout overlay,
      ConstraintLayout contentRoot, LinearLayoutCompat bottomBar) {
    // A local field count of 0 means the binding observes no fields.
    super(null, root, 0);
    this.rootView = rootView;
    this.header = header;
    this.coverImage = coverImage;
    this.infoPanel = infoPanel;
    this.thumbnailA = thumbnailA;
    this.thumbnailB = thumbnailB;
    this.thumbnailC = thumbnailC;
    this.thumbnailD = thumbnailD;
    this.thumbnailE = thumbnailE;
    this.loadingAnimation = loadingAnimation;
    this.playerView = playerView;
    this.cardA = cardA;
    this.cardB = cardB;
    this.cardC = cardC;
    this.titleText = titleText;
    this.footerText = footerText;
    this.subtitleText = subtitleText;
    this.actionBar = actionBar;
    this.overlay = overlay;
    this.contentRoot = contentRoot;
    this.bottomBar = bottomBar;
  }
}
