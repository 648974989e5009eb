package app.ui.listener;

import android.view.View;

import com.ralledor.comiforge.ui.widget.CustomRatingBar;

/**
 * Click handler that sets a CustomRatingBar rating from a fixed action: actions 0 to 3 give
 * ratings 1 to 4, and any other value, even a negative one, gives 5.
 */
public final class RatingClickListener implements View.OnClickListener {
    public final int action;
    public final CustomRatingBar ratingBar;

    public RatingClickListener(CustomRatingBar ratingBar, int action) {
        this.action = action;
        this.ratingBar = ratingBar;
    }

    @Override
    public final void onClick(View v) {
        CustomRatingBar ratingBar = this.ratingBar;
        switch (action) {
            case 0:
                ratingBar.updateRating(1);
                break;
            case 1:
                ratingBar.updateRating(2);
                break;
            case 2:
                ratingBar.updateRating(3);
                break;
            case 3:
                ratingBar.updateRating(4);
                break;
            // Example: action 4 and action 9 both rate 5, so ratings stay between 1 and 5.
            default:
                ratingBar.updateRating(5);
                break;
        }
    }
}
