// Stand-in for the AndroidX data-binding runtime: not served by any registry; only the members this app calls.
package androidx.databinding;

/**
 * Marker for a holder of binding-adapter instances. The app's adapters are all static, so no
 * component ever carries anything; it is only passed through.
 */
public interface DataBindingComponent {
}
