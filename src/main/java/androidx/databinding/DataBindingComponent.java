package androidx.databinding;

/**
 * The app's data binding component, which the data binding compiler generates next to the
 * binding classes. It holds one getter per instance binding-adapter class; the app's layouts use
 * none, so it is empty.
 */
public interface DataBindingComponent {
}
