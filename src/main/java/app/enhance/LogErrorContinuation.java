/*
 * Holds the suspended state of PhotoEnhanceViewModel.reportFailure so that the call can resume
 * later. The result field keeps the resume value and label keeps the step.
 */
package app.enhance;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(
   c = "com.melvovan.drararix.module.cutout.ui.enhance.vm.PhotoEnhanceViewModel",
   f = "PhotoEnhanceViewModel.kt",
   l = {149},
   m = "logError"
)
public final class LogErrorContinuation extends ContinuationImpl {
   public Object result;
   public int label;
   public PhotoEnhanceViewModel savedViewModel;
   public final PhotoEnhanceViewModel viewModel;

   public LogErrorContinuation(PhotoEnhanceViewModel viewModel, ContinuationImpl completion) {
      super(completion);
      this.viewModel = viewModel;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // Under the usual Kotlin continuation convention, setting the sign bit of label marks that
      // reportFailure is being re-entered through this object rather than called afresh.
      this.label |= -2147483648;
      return PhotoEnhanceViewModel.reportFailure(this.viewModel, null, null, 0, this);
   }
}
