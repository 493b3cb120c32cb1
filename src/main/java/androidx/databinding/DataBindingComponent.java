package androidx.databinding;

/**
 * The component interface the Android plugin generates for an app's data binding. The app defines
 * no binding adapters, so it has no methods.
 */
public interface DataBindingComponent {
}
