/*
 * Loads the two cached bitmaps of a TranslationSnapshot in one coroutine step and returns them as
 * a Pair. create builds a fresh copy bound to the same snapshot, and invoke runs it in a single
 * pass because no call here suspends. The load runs on whatever dispatcher the caller launches
 * this with.
 */
package app.cutout.support;

import android.graphics.Bitmap;

import kotlin.Pair;

import app.cutout.cache.BitmapCacheHelper;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import kotlin.ResultKt;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;

@DebugMetadata(c = "com.melvovan.drararix.module.cutout.view.ImageTranslationView$restoreSnapshot$restored$1", f = "ImageTranslationView.kt", l = {}, m = "invokeSuspend")
public final class SnapshotRestorer extends SuspendLambda implements Function2 {
    public final TranslationSnapshot snapshot;

    public SnapshotRestorer(TranslationSnapshot translationSnapshot, Continuation<? super SnapshotRestorer> continuation) {
        super(2, (Continuation) continuation);
        this.snapshot = translationSnapshot;
    }

    @Override // hm.Function2
    public final Object invoke(Object coroutineScope, Object continuation) {
        return ((SnapshotRestorer) (Object) create((CoroutineScope) coroutineScope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        // The CoroutineScope argument is not kept, and only the snapshot carries over to the copy.
        return (Continuation<Unit>) (Continuation) new SnapshotRestorer(snapshot, (Continuation) continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed resume is rethrown here, before any file is read.
        ResultKt.throwOnFailure(obj);
        // The pair's first element comes from srcCachePath and its second from generatedCachePath,
        // so callers must unpack them in that order.
        return new Pair<>(BitmapCacheHelper.loadBitmap(BitmapCacheHelper.provider.getInstance(), snapshot.srcCachePath), BitmapCacheHelper.loadBitmap(BitmapCacheHelper.provider.getInstance(), snapshot.generatedCachePath));
    }
}
