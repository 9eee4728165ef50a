/*
 * Holds a single view id constant in R.id; the class itself can't be instantiated.
 */
package androidx.savedstate;

public final class R {
    private R() {
    }

    public static final class id {
        public static int view_tree_saved_state_registry_owner = 0x7f090662;


        private id() {

        }
    }
}
