/*
 * Holds DisposableResource items and disposes all of them at once on dispose, after which it
 * accepts none. The volatile disposed flag allows a quick check without locking, and every change
 * to the list rechecks it inside synchronized(this). The list is created on the first add and set
 * back to null on dispose.
 */
package disposables;

import common.FatalErrors;

import errors.ErrorWrapper;

import exceptions.CombinedException;

import resources.DisposableResource;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

public final class DisposableList implements DisposableResource, DisposableCollection {

    public volatile boolean disposed;

    public LinkedList disposables;

    @Override
    public final boolean remove(DisposableResource disposable) {
        if (disposed) {
            return false;
        }
        synchronized (this) {
            if (disposed) return false;

            // The list stays null until the first add, so a remove before any add returns false.
            if (disposables != null && disposables.remove(disposable)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean removeAndDispose(DisposableResource disposable) {
        // Only an item that was actually found and removed gets disposed; an absent item is left
        // untouched.
        if (remove(disposable)) {
            disposable.dispose();
            return true;
        }
        return false;
    }

    @Override
    public final boolean add(DisposableResource disposable) {
        if (!disposed) {
            synchronized (this) {
                if (!disposed) {
                    LinkedList linkedList = disposables;
                    if (linkedList == null) {
                        linkedList = new LinkedList();
                        disposables = linkedList;
                    }
                    linkedList.add(disposable);
                    return true;
                }
            }
        }
        // Adding after disposal disposes the argument right away and returns false, so it is not
        // left held by nothing.
        disposable.dispose();
        return false;
    }

    @Override
    public final void dispose() {
        if (!disposed) {
            List list;
            ArrayList arrayList;
            synchronized (this) {
                if (disposed) {
                    return;
                }
                // The flag is set and the list detached under the lock, but the children are
                // disposed after the lock is released.
                disposed = true;
                list = disposables;
                arrayList = null;
                disposables = null;
            }
            if (list != null) {
                Iterator it = list.iterator();
                while (it.hasNext()) {
                    DisposableResource disposable = (DisposableResource) it.next();
                    try {
                        disposable.dispose();
                    } catch (Throwable th) {
                        // Fatal errors propagate at once and stop the loop; other failures are
                        // collected so the remaining items still get disposed.
                        FatalErrors.throwIfFatal(th);
                        if (arrayList == null) {
                            arrayList = new ArrayList();
                        }
                        arrayList.add(th);
                    }
                }
                if (arrayList != null) {
                    // A single failure is rethrown through ErrorWrapper.wrap, while two or more
                    // are thrown together as one CombinedException.
                    if (arrayList.size() == 1) {
                        throw ErrorWrapper.wrap((Throwable) arrayList.get(0));
                    }
                    throw new CombinedException(arrayList);
                }
            }
        }
    }
}
