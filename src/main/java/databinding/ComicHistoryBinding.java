/*
 * Holds the views of the comic history page, built from views the caller has already found and
 * passed in. The loading, empty and list states each have their own container field: viewLoading,
 * viewEmpty and viewListHistory. dirtyFlags tracks a pending rebind, and executeBindings only
 * clears it, since the layout has no variables.
 */
package databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import app.databinding.MapperBuiltBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.airbnb.lottie.LottieAnimationView;
import com.ralledor.comiforge.R;

/**
 * Binding of the comic history page (fragment_comic_history). The mapper maps the views and builds it.
 */
public final class ComicHistoryBinding extends MapperBuiltBinding {
    /** View ids of fragment_comic_history and their slots in the bound views array. */
    public static final SparseIntArray viewsWithIds = new SparseIntArray();

    static {
        // This class never reads the table itself, because its constructor takes views as
        // arguments. The table has eight ids while the class keeps seven views, so at least one
        // mapped id has no field.
        viewsWithIds.put(R.id.history_loading, 1);
        viewsWithIds.put(R.id.history_loading_animation, 2);
        viewsWithIds.put(R.id.history_loading_text, 3);
        viewsWithIds.put(R.id.history_empty, 4);
        viewsWithIds.put(R.id.history_list, 5);
        viewsWithIds.put(R.id.history_list_layout, 6);
        viewsWithIds.put(R.id.history_create_button, 7);
        viewsWithIds.put(R.id.history_empty_image, 8);
    }

    public final RecyclerView recyclerView;
    public final AppCompatTextView loadingText;
    public final RelativeLayout rootLayout;
    public final RelativeLayout viewListHistory;
    public final LinearLayoutCompat viewEmpty;
    public final LinearLayoutCompat viewLoading;
    public final LinearLayoutCompat button;
    /**
     * Starts at -1 and the constructor never changes it, so hasPendingBindings reports true until
     * executeBindings first runs.
     */
    public long dirtyFlags = -1L;

    public ComicHistoryBinding(View root, RecyclerView recyclerView, AppCompatTextView loadingText, RelativeLayout rootLayout, RelativeLayout viewListHistory, LinearLayoutCompat viewEmpty, LinearLayoutCompat viewLoading, LinearLayoutCompat button) {
        // Unlike the self-mapping bindings, this constructor neither sets a root tag nor requests
        // a rebind; it stores the arguments as given, without null checks.
        super(null, root, 0);
        this.recyclerView = recyclerView;
        this.loadingText = loadingText;
        this.rootLayout = rootLayout;
        this.viewListHistory = viewListHistory;
        this.viewEmpty = viewEmpty;
        this.viewLoading = viewLoading;
        this.button = button;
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
    protected void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0L;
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
