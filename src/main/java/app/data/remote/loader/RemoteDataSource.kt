package app.data.remote.loader

/** Where the remote data API lives: a server on this machine unless the system property names another. */
object RemoteDataSource {
    const val SERVER_PROPERTY = "remote.server"
    private const val DEFAULT_SERVER = "http://127.0.0.1:8080/"

    fun getBaseUrl(): String = System.getProperty(SERVER_PROPERTY, DEFAULT_SERVER)
}
