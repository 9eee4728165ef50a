package ai.dialog

/** A progress spinner shown while a request runs: the app's loading dialog. */
typealias LoadingDialogFragment = loading.LoadingFragment
