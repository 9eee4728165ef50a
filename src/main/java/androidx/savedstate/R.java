package androidx.savedstate;

public final class R {

    public static final class Id {
        public static int view_tree_saved_state_registry_owner = 2131297916;

        private Id() {
        }
    }

    private R() {
    }
}
