/*
 * Builds a HashMap from a set of ModelEntry wrappers, each holding a v9.b_2 value.
 */
package app.model;

import androidx.annotation.NonNull;

import java.util.HashMap;
import java.util.Set;

/**
 * 模型仓库
 */
public final class ModelMap {

    public final HashMap map;

    public ModelMap(@NonNull Set<ModelEntry> set) {
        map = new HashMap();
        for (ModelEntry entry : set) {
            // Throws NullPointerException for a null element before anything is stored.
            entry.getClass();
            // Every entry uses the same key, so each put replaces the last one: the map ends with
            // at most one value, from the entry iterated last, and it is empty for an empty set.
            map.put(RegisteredModel.class, entry.value);
        }

    }

    public static final class ModelEntry {
        public final v9.b_2 value;

        public ModelEntry(@NonNull v9.b_2 value) {
            this.value = value;
        }
    }
}
