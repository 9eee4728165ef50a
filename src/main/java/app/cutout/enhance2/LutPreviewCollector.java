/*
 * Adds each LUT preview item to the filter adapter as the loading flow emits it. An item flagged
 * isFirst clears the list before it is added, so a new load replaces the earlier items instead of
 * appending to them. Selection follows the adapter's groupName. invoke creates a new instance
 * holding the item and runs it immediately.
 */
package app.cutout.enhance2;

import adapter2.LutGroupAdapter;

import app.cutout.model.FilterItem;

import kotlin.jvm.functions.Function2;

import java.util.ArrayList;

import kotlin.ResultKt;
import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;

@DebugMetadata(c = "com.melvovan.drararix.module.cutout.ui.enhance.layout.EnhanceImageFilterLayout$loadPreviewLut$3", f = "EnhanceImageFilterLayout.kt", l = {}, m = "invokeSuspend")
public final class LutPreviewCollector extends SuspendLambda implements Function2 {
    // Set by create; invokeSuspend reads it back as the FilterItem to add.
    public Object item;
    public final EnhanceImageFilterLayout layout;

    public LutPreviewCollector(EnhanceImageFilterLayout enhanceFilterLayout, Continuation<? super LutPreviewCollector> continuation) {
        super(2, continuation);
        this.layout = enhanceFilterLayout;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        LutPreviewCollector lutPreviewCollector = new LutPreviewCollector(this.layout, continuation);
        lutPreviewCollector.item = obj;
        return lutPreviewCollector;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((LutPreviewCollector) create((FilterItem) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        FilterItem filterItem = (FilterItem) this.item;
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        LutGroupAdapter lutGroupAdapter = (LutGroupAdapter) this.layout.filterAdapter.getValue();
        boolean z = filterItem.isFirst;
        String str = lutGroupAdapter.groupName;
        ArrayList arrayList = lutGroupAdapter.items;
        if (z) {
            // For example, if an earlier load left items A and B, a new first item C leaves only C
            // in the list.
            arrayList.clear();
        }
        arrayList.add(filterItem);
        // With no groupName, position 0 is selected. Otherwise only the item whose name equals
        // groupName is selected, at its index, and its resource is loaded. For example, with
        // groupName "B" and items A then B arriving, B lands at size 2, giving selectedPosition 1.
        if (str == null || str.length() == 0) {
            lutGroupAdapter.selectedPosition = 0;
        } else if (str.equals(filterItem.name)) {
            lutGroupAdapter.selectedPosition = arrayList.size() - 1;
            lutGroupAdapter.resourceLoader.invoke(filterItem);
        }
        // The whole data set is refreshed after every item, because the list may have been cleared
        // as well as appended to.
        lutGroupAdapter.notifyDataSetChanged();
        return Unit.INSTANCE;
    }
}
