package androidx.databinding;

/**
 * The binding component interface that the build tools normally generate for an app. The app's
 * layouts use no binding adapters that need an instance, so it has no methods.
 */
public interface DataBindingComponent {
}
