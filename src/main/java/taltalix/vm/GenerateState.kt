package taltalix.vm

/** A generation of the preview: running, its pictures' urls, its error, then idle again. */
sealed class GenerateState {
    object Idle : GenerateState()

    object Loading : GenerateState()

    class Success(val list: List<String>?) : GenerateState()

    class Error(val throwable: Throwable) : GenerateState()
}
