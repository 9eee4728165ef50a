/*
 * Fails fast when a non-null parameter check receives a zero flag, throwing a NullPointerException
 * that names the calling method and the parameter.
 */
package kotlin.jvm.internal;

public final class ParameterNullCheck {

    public static void checkNotNull(int param, String type) {
        // Any nonzero value returns at once with no work.
        if (param == 0) {
            // The scan starts at the innermost frame and walks outward toward the callers.
            StackTraceElement[] stackTrace = Thread.currentThread().getStackTrace();
            String intrinsicsName = Intrinsics.class.getName();
            // 先跳过 Intrinsics 之前的栈帧，再跳过 Intrinsics 自身的栈帧，
            // 剩下的第一帧即调用方 caller
            int i = 0;
            while (!stackTrace[i].getClassName().equals(intrinsicsName)) i++;
            while (stackTrace[i].getClassName().equals(intrinsicsName)) i++;
            // The first frame after the run of Intrinsics frames is taken as the caller.
            StackTraceElement caller = stackTrace[i];
            // 抛出带调用方方法名和参数名的 NPE，并清理栈中的 Intrinsics 帧
            NullPointerException java7npe = new NullPointerException("Parameter specified as non-null is null: method " +
                    caller.getClassName() + "." + caller.getMethodName() +
                    ", parameter " + type);
            Intrinsics.sanitizeStackTrace(java7npe, Intrinsics.class.getName());
            throw java7npe;
        }
    }

}
