// Stand-in for androidx.databinding.ViewDataBinding (data-binding runtime, not served): holds the root, finds the bound
// views, observes LiveData fields with the lifecycle owner and re-runs the generated executeBindings() on change.
package androidx.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.viewbinding.ViewBinding;

public abstract class ViewDataBinding extends BaseObservable implements ViewBinding {
    private static final String BINDING_TAG_PREFIX = "binding_";

    private final View mRoot;
    private final LiveData<?>[] mLiveData;
    private final Observer<?>[] mObservers;
    private LifecycleOwner mLifecycleOwner;
    private boolean mRebinding;
    private boolean mRebindAgain;

    /**
     * The binding component is ignored in this stub, while the library keeps it for the generated
     * code's binding adapters.
     */
    protected ViewDataBinding(Object bindingComponent, View root, int localFieldCount) {
        mRoot = root;
        mLiveData = new LiveData<?>[localFieldCount];
        mObservers = new Observer<?>[localFieldCount];
    }

    /** Layouts included by the generated code; the app's bindings include none through it. */
    public static class IncludedLayouts {
    }

    @Override
    public View getRoot() {
        return mRoot;
    }

    public abstract void invalidateAll();

    public abstract boolean hasPendingBindings();

    public abstract boolean setVariable(int variableId, Object value);

    protected abstract boolean onFieldChange(int localFieldId, Object object, int fieldId);

    protected abstract void executeBindings();

    /** Runs the pending bindings now; a request made while they run repeats them afterwards. */
    protected void requestRebind() {
        if (mRebinding) {
            mRebindAgain = true;
            return;
        }
        // Bindings run at once on the calling thread in this stub. The library's requestRebind
        // posts them to the next frame on the main thread and holds them while the lifecycle owner
        // is below STARTED.
        mRebinding = true;
        try {
            do {
                mRebindAgain = false;
                if (hasPendingBindings()) {
                    executeBindings();
                }
            } while (mRebindAgain);
        } finally {
            mRebinding = false;
        }
    }

    public void executePendingBindings() {
        requestRebind();
    }

    /**
     * Empty in this stub, unlike the library, which tags the view with this binding so that
     * DataBindingUtil.getBinding can find it.
     */
    protected void setRootTag(View view) {
    }

    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        if (mLifecycleOwner == lifecycleOwner) {
            return;
        }
        for (int i = 0; i < mLiveData.length; i++) {
            stopObserving(i);
        }
        mLifecycleOwner = lifecycleOwner;
        for (int i = 0; i < mLiveData.length; i++) {
            startObserving(i);
        }
    }

    /** Registers liveData as local field localFieldId; returns true if the registration changed. */
    protected boolean updateLiveDataRegistration(int localFieldId, LiveData<?> liveData) {
        if (mLiveData[localFieldId] == liveData) {
            return false;
        }
        stopObserving(localFieldId);
        mLiveData[localFieldId] = liveData;
        startObserving(localFieldId);
        return true;
    }

    @SuppressWarnings("unchecked")
    private void startObserving(final int localFieldId) {
        final LiveData<Object> liveData = (LiveData<Object>) mLiveData[localFieldId];
        if (liveData == null || mLifecycleOwner == null) {
            return;
        }
        Observer<Object> observer = value -> {
            if (onFieldChange(localFieldId, liveData, 0)) {
                requestRebind();
            }
        };
        mObservers[localFieldId] = observer;
        liveData.observe(mLifecycleOwner, observer);
    }

    @SuppressWarnings("unchecked")
    private void stopObserving(int localFieldId) {
        LiveData<Object> liveData = (LiveData<Object>) mLiveData[localFieldId];
        Observer<Object> observer = (Observer<Object>) mObservers[localFieldId];
        if (liveData != null && observer != null) {
            liveData.removeObserver(observer);
        }
        mObservers[localFieldId] = null;
    }

    public static int safeUnbox(Integer boxed) {
        return boxed == null ? 0 : boxed;
    }

    /**
     * Collects the views of a bound layout: the root at 0, views tagged "binding_N" at N and views whose id is a
     * key of viewsWithIds at the index stored for it.
     */
    protected static Object[] mapBindings(DataBindingComponent bindingComponent, View root, int numBindings,
            IncludedLayouts includes, SparseIntArray viewsWithIds) {
        Object[] bindings = new Object[numBindings];
        // The includes argument and the binding component are ignored here, so included layouts
        // are not mapped, unlike the library.
        mapBindings(root, bindings, viewsWithIds, true);
        return bindings;
    }

    private static void mapBindings(View view, Object[] bindings, SparseIntArray viewsWithIds, boolean isRoot) {
        int index = -1;
        Object tag = view.getTag();
        if (isRoot) {
            index = 0;
        } else if (tag instanceof String && ((String) tag).startsWith(BINDING_TAG_PREFIX)) {
            index = Integer.parseInt(((String) tag).substring(BINDING_TAG_PREFIX.length()));
        } else if (viewsWithIds != null && view.getId() != View.NO_ID) {
            index = viewsWithIds.get(view.getId(), -1);
        }
        if (index >= 0 && index < bindings.length && bindings[index] == null) {
            bindings[index] = view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                mapBindings(group.getChildAt(i), bindings, viewsWithIds, false);
            }
        }
    }
}
