// Stand-in for the account SDK's app-init callback (the SDK is not here), under the name the app's build left it: it
// keeps the Application it is made for.
package vc;

import android.app.Application;

public final class AppInitCallback {
    public final Application application;

    public AppInitCallback(Application application) {
        this.application = application;
    }
}
