/*
 * Action that stores its value as the MainFunctionHandler's pendingFunction and raises
 * resumeCheckPending. The handler keeps only one number, so a later invocation replaces an earlier
 * one.
 */
package app.actions;

import app.functional.Function0;

import kotlin.Unit;

public final class SetIntStateAction implements Function0 {
   public final MainFunctionHandler state;
   public final int value;

   public SetIntStateAction(MainFunctionHandler state, int value) {
      this.state = state;
      this.value = value;
   }

   @Override
   public final Object invoke() {
      int value = this.value;
      MainFunctionHandler handler = this.state;
      handler.pendingFunction = value;
      handler.resumeCheckPending = true;
      return Unit.INSTANCE;
   }
}
