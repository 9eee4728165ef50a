/*
 * Action that records value as the pending function on the given MainFunctionHandler and sets
 * resumeCheckPending to true. Each call overwrites any number stored before it.
 */
package app.actions;

import app.functional.Function0;

import kotlin.Unit;

public final class SetIntStateActionB implements Function0 {
   public final MainFunctionHandler state;
   public final int value;

   public SetIntStateActionB(MainFunctionHandler state, int value) {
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
