package androidx.databinding;

/**
 * What Android's data-binding compiler generates for the app: one getter per binding-adapter class
 * whose adapters are instance methods. Every adapter the app's bindings call is static, so the
 * component names none.
 */
public interface DataBindingComponent {
}
