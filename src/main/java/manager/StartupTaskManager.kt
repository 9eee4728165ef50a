package manager

// Start-up steps of the main screen. The tree holds none of its tasks, so start() has nothing to run.
object StartupTaskManager {
    fun getInstance() = this

    fun start() {
    }
}
