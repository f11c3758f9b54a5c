// Stand-in for the data-binding runtime's ViewDataBinding (androidx.databinding, not served to
// this build): only the members the app's hand-written *BindingImpl classes and the fragments
// call (mapBindings, LiveData registration, rebind scheduling, lifecycle owner, safeUnbox).
package androidx.databinding;

import android.os.Handler;
import android.os.Looper;
import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.viewbinding.ViewBinding;

public abstract class ViewDataBinding implements ViewBinding {

    private static final String LAYOUT_TAG_PREFIX = "layout/";
    private static final String BINDING_TAG_PREFIX = "binding_";

    private final View mRoot;
    /** One LiveData registration per local field id. */
    private final LiveDataListener[] mLocalFieldObservers;
    private final Handler mUIThreadHandler = new Handler(Looper.getMainLooper());
    private final Runnable mRebindRunnable = new Runnable() {
        @Override
        public void run() {
            // Runs the pass at once, even when the root is not attached to a window. On API 19 and
            // later the real runtime waits for that attach before it executes.
            executePendingBindings();
        }
    };
    private LifecycleOwner mLifecycleOwner;
    private LifecycleEventObserver mOnStartListener;
    private boolean mPendingRebind;
    private boolean mIsExecutingPendingBindings;
    /** Set while a LiveData is being (re)observed: its immediate first dispatch is not a change. */
    private boolean mInLiveDataRegisterObserver;

    /**
     * bindingComponent is not kept. The real constructor throws IllegalStateException when the
     * calling thread has no Looper, but nothing here checks the thread.
     */
    protected ViewDataBinding(DataBindingComponent bindingComponent, View root, int localFieldCount) {
        mRoot = root;
        mLocalFieldObservers = new LiveDataListener[localFieldCount];
    }

    /** Not read: the app passes null for includes. */
    public static class IncludedLayouts {
    }

    @Override
    public View getRoot() {
        return mRoot;
    }

    public LifecycleOwner getLifecycleOwner() {
        return mLifecycleOwner;
    }

    public abstract void invalidateAll();

    public abstract boolean hasPendingBindings();

    public abstract boolean setVariable(int variableId, Object value);

    protected abstract boolean onFieldChange(int localFieldId, Object object, int fieldId);

    protected abstract void executeBindings();

    /**
     * Nothing observes a binding's own properties in this app (no binding is used as an
     * Observable), so there is no one to notify.
     */
    public void notifyPropertyChanged(int fieldId) {
    }

    /**
     * Marks the root as bound. The Impls have already cleared the root's "layout/..." tag with
     * setTag(null) by now; the binding is stored as the root's plain tag only when that tag is
     * empty, so a tag set by anyone else is never overwritten. (The real runtime uses a keyed tag
     * with its own resource id, which a library without R cannot get; nothing in the app reads
     * the root's tag.)
     */
    protected void setRootTag(View view) {
        if (view.getTag() == null) {
            view.setTag(this);
        }
    }

    /**
     * Walks root and all its descendants. A view tagged "layout/<name>_<N>" or "binding_<N>" goes
     * to slot N; otherwise a view whose id is a key of viewsWithIds goes to that slot. The first
     * view found for a slot wins.
     */
    protected static Object[] mapBindings(DataBindingComponent bindingComponent, View root,
            int numBindings, IncludedLayouts includes, SparseIntArray viewsWithIds) {
        Object[] bindings = new Object[numBindings];
        mapBindings(root, bindings, viewsWithIds);
        return bindings;
    }

    private static void mapBindings(View view, Object[] bindings, SparseIntArray viewsWithIds) {
        Object tagObject = view.getTag();
        String tag = tagObject instanceof String ? (String) tagObject : null;
        int index = -1;
        // Unlike the real runtime, a "layout/" tag counts on any view, not only on the root, and
        // views that already hold a binding are not skipped.
        if (tag != null && tag.startsWith(LAYOUT_TAG_PREFIX)) {
            index = parseTagInt(tag, tag.lastIndexOf('_') + 1);
        } else if (tag != null && tag.startsWith(BINDING_TAG_PREFIX)) {
            index = parseTagInt(tag, BINDING_TAG_PREFIX.length());
        }
        if (index < 0) {
            int id = view.getId();
            if (id != View.NO_ID && viewsWithIds != null) {
                index = viewsWithIds.get(id, -1);
            }
        }
        if (index >= 0 && bindings[index] == null) {
            bindings[index] = view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            int count = group.getChildCount();
            for (int i = 0; i < count; i++) {
                mapBindings(group.getChildAt(i), bindings, viewsWithIds);
            }
        }
    }

    /** The decimal number from start to the end of the tag, or -1 when there is none. */
    private static int parseTagInt(String tag, int start) {
        int end = tag.length();
        if (start <= 0 || start >= end) {
            return -1;
        }
        int result = 0;
        for (int i = start; i < end; i++) {
            char c = tag.charAt(i);
            if (c < '0' || c > '9') {
                return -1;
            }
            result = result * 10 + (c - '0');
        }
        return result;
    }

    /**
     * Schedules one executePendingBindings on the main looper. While the lifecycle owner is not
     * yet STARTED nothing is posted: the dirty flags stay set and the ON_START listener added by
     * setLifecycleOwner executes them.
     */
    protected void requestRebind() {
        LifecycleOwner owner = mLifecycleOwner;
        if (owner != null
                && !owner.getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.STARTED)) {
            return;
        }
        synchronized (this) {
            if (mPendingRebind) {
                return;
            }
            mPendingRebind = true;
        }
        // This is always a Handler post to the main looper. On API 16 and later the real runtime
        // schedules a Choreographer frame callback instead, so there the pass runs with the next
        // frame.
        mUIThreadHandler.post(mRebindRunnable);
    }

    public void executePendingBindings() {
        if (mIsExecutingPendingBindings) {
            // A change made by a binding adapter during a pass: run another pass afterwards.
            requestRebind();
            return;
        }
        synchronized (this) {
            if (mPendingRebind) {
                mPendingRebind = false;
                mUIThreadHandler.removeCallbacks(mRebindRunnable);
            }
        }
        if (!hasPendingBindings()) {
            return;
        }
        mIsExecutingPendingBindings = true;
        try {
            executeBindings();
        } finally {
            mIsExecutingPendingBindings = false;
        }
    }

    /**
     * Stores the owner, moves every LiveData registration to it (LiveData is observed only while
     * an owner is set) and executes pending bindings whenever the owner reaches ON_START.
     */
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        if (mLifecycleOwner == lifecycleOwner) {
            return;
        }
        if (mLifecycleOwner != null && mOnStartListener != null) {
            mLifecycleOwner.getLifecycle().removeObserver(mOnStartListener);
        }
        mLifecycleOwner = lifecycleOwner;
        if (lifecycleOwner != null) {
            if (mOnStartListener == null) {
                mOnStartListener = new LifecycleEventObserver() {
                    @Override
                    public void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
                        if (event == Lifecycle.Event.ON_START) {
                            executePendingBindings();
                        }
                    }
                };
            }
            lifecycleOwner.getLifecycle().addObserver(mOnStartListener);
        }
        for (LiveDataListener listener : mLocalFieldObservers) {
            if (listener != null) {
                listener.setLifecycleOwner(lifecycleOwner);
            }
        }
    }

    /**
     * Keeps localFieldId registered to observable: the old LiveData is dropped when it changes or
     * observable is null. Returns true when the registration changed.
     */
    protected boolean updateLiveDataRegistration(int localFieldId, LiveData<?> observable) {
        mInLiveDataRegisterObserver = true;
        try {
            LiveDataListener listener = mLocalFieldObservers[localFieldId];
            if (observable == null) {
                return unregisterFrom(localFieldId);
            }
            if (listener != null && listener.mTarget == observable) {
                return false;
            }
            unregisterFrom(localFieldId);
            if (listener == null) {
                listener = new LiveDataListener(localFieldId);
                mLocalFieldObservers[localFieldId] = listener;
            }
            listener.setTarget(observable);
            return true;
        } finally {
            mInLiveDataRegisterObserver = false;
        }
    }

    private boolean unregisterFrom(int localFieldId) {
        LiveDataListener listener = mLocalFieldObservers[localFieldId];
        if (listener != null && listener.mTarget != null) {
            listener.setTarget(null);
            return true;
        }
        return false;
    }

    private void handleFieldChange(int localFieldId, Object object) {
        if (mInLiveDataRegisterObserver) {
            return;
        }
        if (onFieldChange(localFieldId, object, 0)) {
            requestRebind();
        }
    }

    protected static int safeUnbox(Integer boxed) {
        return boxed == null ? 0 : boxed;
    }

    protected static long safeUnbox(Long boxed) {
        return boxed == null ? 0L : boxed;
    }

    protected static double safeUnbox(Double boxed) {
        return boxed == null ? 0.0 : boxed;
    }

    protected static boolean safeUnbox(Boolean boxed) {
        return boxed != null && boxed;
    }

    /** The observer of one local field's LiveData. */
    private final class LiveDataListener implements Observer<Object> {
        private final int mLocalFieldId;
        private LiveData<?> mTarget;

        LiveDataListener(int localFieldId) {
            mLocalFieldId = localFieldId;
        }

        /**
         * The observed LiveData holds this listener, and through it the binding, strongly. In the
         * real runtime each listener reaches its binding only through a weak reference.
         */
        void setTarget(LiveData<?> target) {
            if (mTarget != null) {
                mTarget.removeObserver(this);
            }
            mTarget = target;
            if (target != null && mLifecycleOwner != null) {
                target.observe(mLifecycleOwner, this);
            }
        }

        void setLifecycleOwner(LifecycleOwner owner) {
            if (mTarget != null) {
                mTarget.removeObserver(this);
                if (owner != null) {
                    mTarget.observe(owner, this);
                }
            }
        }

        @Override
        public void onChanged(Object value) {
            if (mTarget != null) {
                handleFieldChange(mLocalFieldId, mTarget);
            }
        }
    }
}
