package androidx.databinding;

/**
 * What the data binding compiler generates for an app: one getter per class that declares instance binding
 * adapters. This app's binding adapters are all static, so the component has no members.
 */
public interface DataBindingComponent {
}
