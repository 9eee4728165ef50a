/*
 * Makes postValue public and passes both setters straight to the versioned behaviour of
 * ProtectedUnPeekLiveData.
 */
package com.pelnemex.baselib.common.livedata;

import unnamed.nk2;

@nk2
public class UnPeekLiveData<T> extends ProtectedUnPeekLiveData<T> {

    @Override
    public void setValue(T value) {
        super.setValue(value);
    }

    @Override
    public void postValue(T value) {
        super.postValue(value);
    }
}
