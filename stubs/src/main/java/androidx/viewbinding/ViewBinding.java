// Stand-in for the view-binding runtime (androidx.viewbinding, not served to this build):
// only the member the app's binding classes call.
package androidx.viewbinding;

import android.view.View;

/** A binding that holds a layout's root view. */
public interface ViewBinding {
    View getRoot();
}
