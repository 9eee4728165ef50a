// Stand-in for the account SDK's start-up task (the SDK is not here), under the name the app's build left it: the
// SDK has no services here to prepare, so the task does nothing.
package v1;

public final class StartupTask implements Runnable {
    @Override
    public void run() {
    }
}
