// Stand-in for the leanback object adapter's data observable (library piece), written from its callers.
package common;

import android.database.Observable;

public final class ItemObservable extends Observable<ItemObservable.Observer> {
    public ItemObservable(int kind) {
    }

    /**
     * An interface, so every observer must implement all four callbacks; leanback's DataObserver
     * is an abstract class with empty defaults.
     */
    public interface Observer {
        void onChanged();

        void onItemRangeChanged(int positionStart, int itemCount);

        void onItemRangeInserted(int positionStart, int itemCount);

        void onItemRangeRemoved(int positionStart, int itemCount);
    }

    public void notifyChanged() {
        for (int i = mObservers.size() - 1; i >= 0; i--) mObservers.get(i).onChanged();
    }

    public void notifyItemRangeChanged(int positionStart, int itemCount) {
        for (int i = mObservers.size() - 1; i >= 0; i--) mObservers.get(i).onItemRangeChanged(positionStart, itemCount);
    }

    public void notifyItemRangeInserted(int positionStart, int itemCount) {
        for (int i = mObservers.size() - 1; i >= 0; i--) mObservers.get(i).onItemRangeInserted(positionStart, itemCount);
    }

    public void notifyItemRangeRemoved(int positionStart, int itemCount) {
        for (int i = mObservers.size() - 1; i >= 0; i--) mObservers.get(i).onItemRangeRemoved(positionStart, itemCount);
    }
}
