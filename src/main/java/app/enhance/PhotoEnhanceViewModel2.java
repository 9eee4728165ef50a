package app.enhance;

import androidx.lifecycle.ViewModelKt;

import com.pelnemex.common.oss.upload.OssUploader;

import app.base.BaseViewModel;
import app.batch.LorroVexResult;
import app.util.LazyHelper;

import cutout.CutoutSdk;

import home.SwitchSupplierLambda;

import kotlin.Lazy;

import flow.h;
import flow.l1_2;
import flow.n1_2;
import flow.o1_2;
import flow.z0_2;

public final class PhotoEnhanceViewModel2 extends BaseViewModel {
   /**
    * The state holder is created on the first getStateHolder call, not when the view model is
    * built.
    */
   public final Lazy stateHolder$delegate = LazyHelper.lazy(new SwitchSupplierLambda(1));
   public final n1_2 state = o1_2.a(new LorroVexResult.IndexedItem<>(null, -1, 0));
   public final z0_2 stateFlow = h.p(this.state, ViewModelKt.getViewModelScope(this), new l1_2(), 0);

   public final CutoutSdk getStateHolder() {
      return (CutoutSdk)this.stateHolder$delegate.getValue();
   }

   /**
    * Cancels any upload still running when the view model is cleared. With no uploader set,
    * nothing is cancelled.
    */
   @Override
   public final void onCleared() {
      super.onCleared();
      OssUploader sdkOssUploader = this.getStateHolder().ossUploader;
      if (sdkOssUploader != null) {
         sdkOssUploader.cancel();
      }

   }
}
