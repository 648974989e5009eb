package app.ui.listener;

import android.content.Context;
import android.view.View;

import com.ralledor.comiforge.ui.widget.WidgetCreateComic;

/**
 * Click handler that submits the widget's prompt with the captured context: action 0 goes to
 * submitComicPrompt, any other value to submitVideoPrompt.
 */
public final class CreateComicClickListener implements View.OnClickListener {
    public final int action;
    public final WidgetCreateComic widget;
    public final Context context;

    public CreateComicClickListener(WidgetCreateComic widget, Context context, int action) {
        this.action = action;
        this.widget = widget;
        // The context is captured at construction and passed on each click, not taken from the
        // clicked view.
        this.context = context;
    }

    @Override
    public final void onClick(View v) {
        WidgetCreateComic widget = this.widget;
        switch (action) {
            case 0:
                WidgetCreateComic.submitComicPrompt(widget, context);
                return;
            default:
                WidgetCreateComic.submitVideoPrompt(widget, context);
                return;
        }
    }
}
