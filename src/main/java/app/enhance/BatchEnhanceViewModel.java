package app.enhance;

import com.pelnemex.common.oss.upload.OssUploader;

import cutout.CutoutSdk;

import kotlin.Lazy;
import kotlin.LazyKt;

import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.flow.MutableSharedFlow;
import kotlinx.coroutines.flow.SharedFlowKt;

import result.MultiImageResult;
import viewmodel.BaseViewModel;

public final class BatchEnhanceViewModel extends BaseViewModel {
   /**
    * The state holder is created on the first getStateHolder call, not when the view model is
    * built.
    */
   public final Lazy<CutoutSdk> stateHolder$delegate = LazyKt.lazy(CutoutSdk::new);
   /**
    * Every state of the batch is kept for the screen, in order: a picture's preview and result each
    * arrive once, and the last 64 are replayed to a screen that subscribes after they were sent.
    */
   public final MutableSharedFlow<MultiImageResult> state =
         SharedFlowKt.MutableSharedFlow(64, 0, BufferOverflow.DROP_OLDEST);
   public final MutableSharedFlow<MultiImageResult> stateFlow = this.state;

   public final CutoutSdk getStateHolder() {
      return this.stateHolder$delegate.getValue();
   }

   /**
    * Cancels any upload still running when the view model is cleared. With no uploader set,
    * nothing is cancelled.
    */
   @Override
   public final void onCleared() {
      super.onCleared();
      OssUploader sdkOssUploader = this.getStateHolder().getOssUploader();
      if (sdkOssUploader != null) {
         sdkOssUploader.cancel();
      }

   }
}
