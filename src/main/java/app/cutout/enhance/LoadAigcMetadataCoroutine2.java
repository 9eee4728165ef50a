package app.cutout.enhance;

import android.util.Log;

import com.melvovan.drararix.module.cutout.ui.enhance.PhotoEnhanceActivity;

import kotlin.jvm.functions.Function2;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;

/**
 * 接收AI生成元数据并保存到活动中的协程类
 */
@DebugMetadata(c = "com.melvovan.drararix.module.cutout.ui.enhance.PhotoEnhanceActivity$loadAigcMetadata$3", f = "PhotoEnhanceActivity.kt", l = {}, m = "invokeSuspend")
public final class LoadAigcMetadataCoroutine2 extends SuspendLambda implements Function2 {
    /**
     * 接收元数据的活动
     */
    public final PhotoEnhanceActivity activity;

    /**
     * 挂起的AI生成元数据值，在协程执行过程中临时存储
     */
    public Object value;

    // Arity 2: the metadata value and the continuation.
    public LoadAigcMetadataCoroutine2(PhotoEnhanceActivity activity, Continuation continuation) {
        super(2, (Continuation<Object>) continuation);
        this.activity = activity;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        // Each emission runs in its own instance that shares the activity and holds its own value.
        LoadAigcMetadataCoroutine2 coroutine = new LoadAigcMetadataCoroutine2(activity, (Continuation<Object>) completion);
        coroutine.value = value;
        return (Continuation<Unit>) (Continuation) coroutine;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        // 类型转换：从通用参数提取为String类型的AI生成元数据
        String aigcMetadata = (String) p1;
        // p1 must be a String or null; anything else throws ClassCastException here.
        return ((LoadAigcMetadataCoroutine2) (Object) create(aigcMetadata, (Continuation<?>) p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure($result);
        // Overwrites any earlier metadata on the activity, so a null value clears it. The stored
        // value is then logged under the activity's tag.
        String aigcMetadata = (String) this.value;
        PhotoEnhanceActivity activity = this.activity;
        activity.aigcMetadata = aigcMetadata;
        Log.d(activity.tag, "loadAigcMetadata: " + activity.aigcMetadata);
        return Unit.INSTANCE;
    }
}
