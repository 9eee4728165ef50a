package config

/** The analytics SDK's defaults: events are not uploaded. */
class DefaultSdkConfig {
    val uploadEnabled = false
}
