/*
 * Callbacks that ActionItemClickListener uses for its three fixed actions and for material picks.
 */
package app.cutout;

import android.net.Uri;

public interface MediaActionListener {
    void onFirstAction();

    void onSecondAction();

    void onThirdAction();

    /**
     * Receives the picked material's uri and its id.
     */
    void onUriSelected(Uri uri, int material);
}
