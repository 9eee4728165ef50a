/*
 * Builds a new ImageSaveTask for the stored id on each invoke. The ApiClient is read from the view
 * model at call time, not at construction, so each task gets the client the view model holds at
 * that moment.
 */
package app.raldera;

import cg.ImageSaveTask;
import drararix.api.ApiClient;

public final class ImageTaskFactory implements kotlin.jvm.functions.Function0 {
    public final int id;
    public final AIImageHistoryViewModel viewModel;

    public ImageTaskFactory(int id, AIImageHistoryViewModel imageHistoryViewModel) {
        this.id = id;
        this.viewModel = imageHistoryViewModel;
    }

    @Override
    public final Object invoke() {
        ApiClient apiClient = this.viewModel.getApiClient();
        int id = this.id;
        return new ImageSaveTask(id, apiClient);
    }
}
