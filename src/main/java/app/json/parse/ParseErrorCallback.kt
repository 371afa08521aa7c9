package app.json.parse

/** Told of JSON that could not be parsed. */
interface ParseErrorCallback {
    fun onError(json: String?, exception: Exception?)
}
