package app.databinding;

import android.view.View;
import android.widget.Button;

import androidx.cardview.widget.CardView;

public abstract class ButtonCardBinding2 extends a0.f_2 {
  public final CardView card;
  public final Button actionButton;

  /**
   * The button comes before the card here, the reverse of the field order.
   */
  public ButtonCardBinding2(View root, Button actionButton, CardView card) {
    super(0, root, null);
    this.actionButton = actionButton;
    this.card = card;
  }
}
