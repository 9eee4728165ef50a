/*
 * Function0 that builds a new ImageHistoryPagingSource on every call from the stored type and the
 * view model's api client. The client is fetched when the call is made, not at construction.
 */
package raldera;

import app.api.TaskApiClient;
import app.functional.Function0;
import cutout.paging.ImageHistoryPagingSource;

public final class CacheEntryFactory implements Function0 {
    public final int type;
    public final RaldeRaViewModel viewModel;

    public CacheEntryFactory(int i, RaldeRaViewModel seedCache) {
        this.type = i;
        this.viewModel = seedCache;
    }

    @Override
    public final Object invoke() {
        TaskApiClient apiClient = viewModel.getApiClient();
        int type = this.type;
        return new ImageHistoryPagingSource(type, apiClient);
    }
}
