/*
 * Receives a StepResult together with its list of path strings, both non-null.
 */
package app.callback;

import androidx.annotation.NonNull;

import app.util.StepResult;

import java.util.List;

public interface ListResultCallback {

    void onResultReady(@NonNull StepResult result, @NonNull List<String> paths);
}
