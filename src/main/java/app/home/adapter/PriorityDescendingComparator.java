/*
 * Comparator over function items that passes the second item's priority, then the first item's, to
 * a helper; an argument that is not a FunctionItem fails the cast.
 */
package app.home.adapter;

import java.util.Comparator;

import app.home.model.FunctionItem;

public final class PriorityDescendingComparator<T> implements Comparator {
    @Override
    public final int compare(Object first, Object second) {
        return com.google.android.gms.internal.mlkit_vision_face_bundled.b_2.a(((FunctionItem)second).getPriority(), ((FunctionItem)first).getPriority());
    }
}
