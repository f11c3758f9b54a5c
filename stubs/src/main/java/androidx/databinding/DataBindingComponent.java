// Stand-in for the data-binding runtime (androidx.databinding, not served to this build):
// only what the app's binding classes name. The app always passes null for it.
package androidx.databinding;

public interface DataBindingComponent {
}
