package manager

// Start-up steps of the main screen: start() has no task to run.
object StartupTaskManager {
    fun getInstance() = this

    fun start() {
    }
}
