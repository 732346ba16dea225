// Stand-in for androidx.databinding.BaseObservable (data-binding runtime, not served): notifies registered property callbacks.
package androidx.databinding;

import java.util.ArrayList;
import java.util.List;

public class BaseObservable implements Observable {
    private final List<OnPropertyChangedCallback> mCallbacks = new ArrayList<>();

    @Override
    public void addOnPropertyChangedCallback(OnPropertyChangedCallback callback) {
        // Adds a repeated callback twice, unlike androidx, whose registry ignores duplicates.
        mCallbacks.add(callback);
    }

    @Override
    public void removeOnPropertyChangedCallback(OnPropertyChangedCallback callback) {
        mCallbacks.remove(callback);
    }

    public void notifyPropertyChanged(int fieldId) {
        for (OnPropertyChangedCallback callback : new ArrayList<>(mCallbacks)) {
            callback.onPropertyChanged(this, fieldId);
        }
    }
}
