package androidx.databinding;

/**
 * The data binding component the data binding compiler generates for an app: one getter per binding adapter class
 * that has instance methods. This app's binding adapters are all static, so it declares no getters.
 */
public interface DataBindingComponent {
}
