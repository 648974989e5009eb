package app.ui.listener;

import android.text.Editable;
import android.text.TextWatcher;

import com.ralledor.comiforge.ui.widget.WidgetCreateComic;

/**
 * Text watcher for WidgetCreateComic that reports the current text length through
 * updatePromptCount on each change. Both action values lead to the same call, and the before and
 * after callbacks do nothing.
 */
public final class ComicTitleTextWatcher implements TextWatcher {
    public final int action;
    public final WidgetCreateComic widget;

    public ComicTitleTextWatcher(WidgetCreateComic widget, int action) {
        this.action = action;
        this.widget = widget;
    }

    private final void onEditableChanged(Editable editable) {
    }

    private final void onEditableUpdated(Editable editable) {
    }

    private final void onTextCountChanged(int start, int before, int count, CharSequence s) {
    }

    private final void onTextReplaced(int start, int before, int count, CharSequence s) {
    }

    @Override
    public final void afterTextChanged(Editable s) {
        // No cases, so this callback has no effect for any action.
        switch (action) {
        }
    }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
        switch (action) {
        }
    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
        WidgetCreateComic widget = this.widget;
        switch (action) {
            case 0:
                // Null text is skipped; otherwise the full length is passed, e.g. typing a fifth
                // character passes 5 with true.
                if (s != null) {
                    widget.updatePromptCount(s.length(), true);
                }
                return;
            default:
                if (s != null) {
                    widget.updatePromptCount(s.length(), true);
                }
                return;
        }
    }
}
