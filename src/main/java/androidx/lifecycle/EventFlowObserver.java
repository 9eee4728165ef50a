/*
 * Turns lifecycle callbacks into calls on a stored flow object: each state change passes the flow,
 * the owner and the event to LifecycleKt$eventFlow$1.g.
 */
package androidx.lifecycle;

public final class EventFlowObserver implements LifecycleEventObserver {
    public final vm.v_2 flow;

    public EventFlowObserver(vm.v_2 vVar) {
        this.flow = vVar;
    }

    @Override
    public final void onStateChanged(LifecycleOwner lifecycleOwner, Lifecycle.Event event) {
        LifecycleKt$eventFlow$1.g(this.flow, lifecycleOwner, event);
    }
}
