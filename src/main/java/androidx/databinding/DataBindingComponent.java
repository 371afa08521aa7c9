package androidx.databinding;

/**
 * The app's data-binding component: the build generates it with a getter for each instance
 * binding adapter; this app's adapters are all static, so it has none.
 */
public interface DataBindingComponent {
}
