// Stand-in for the account SDK's worker thread (the SDK is not here), under the name the app's build left it: a
// thread that runs the task it is given.
package wl;

public class WorkerThread2 extends Thread {
    public WorkerThread2(Runnable task) {
        super(task);
    }
}
