/*
 * Receives edit, remove and select clicks from the feedback image list.
 */
package app.editlist;

public interface AdapterCallback {
    void onEditClicked();

    void onRemoveClicked();

    void onSelectClicked(int position);
}
