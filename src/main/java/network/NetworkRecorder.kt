package network

/** Network diagnostics for purchase failures: nothing records requests, so the list is empty. */
class NetworkRecorder {
    private val records = ArrayList<String>()

    fun getRecords(): String = records.joinToString(";")

    companion object {
        private val instance = NetworkRecorder()

        @JvmStatic
        fun getInstance() = instance
    }
}
