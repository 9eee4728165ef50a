/*
 * Single-method contract whose implementers hand out an underlying FunctionBase of any type
 * argument.
 */
package kotlin.jvm.internal;

import kotlin.jvm.internal.FunctionBase;

// 提供被包装的函数对象。
public interface FunctionDelegateProvider {
    FunctionBase<?> getFunctionDelegate();
}
