/*
 * Function that does nothing and returns Unit on every call.
 */
package app.actions;

import kotlin.jvm.functions.Function0;

import kotlin.Unit;

public final class NoOpLambda implements Function0 {
   @Override
   public final Object invoke() {
      return Unit.INSTANCE;
   }
}
