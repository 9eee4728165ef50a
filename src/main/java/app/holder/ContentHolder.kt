/*
 * Open MutableLiveData subclass that adds nothing, so subclasses inherit its public setValue and
 * postValue.
 */
package app.holder

open class ContentHolder<T> : androidx.lifecycle.MutableLiveData<T>()
