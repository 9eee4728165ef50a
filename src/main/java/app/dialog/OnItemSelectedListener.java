/*
 * Callback that receives the index of an item the user selected.
 */
package app.dialog;

public interface OnItemSelectedListener {
    void onItemSelected(int index);
}
