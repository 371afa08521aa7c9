package app.config.files

/** Names of the files the app keeps for itself. */
object FileNames {

    /** The marker file in the external cache directory that SdkFlagWriter writes and looks up. */
    @JvmStatic
    fun markerFile(): String = "sdk_flag_marker"
}
