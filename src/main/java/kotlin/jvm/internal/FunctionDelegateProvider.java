package kotlin.jvm.internal;

import core.FunctionBase;

// 提供被包装的函数对象。
public interface FunctionDelegateProvider {
    FunctionBase<?> getFunctionDelegate();
}
