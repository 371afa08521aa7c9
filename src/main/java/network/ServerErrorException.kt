package network

/** A server answer that carries an error code instead of data. */
class ServerErrorException(val errorCode: Int, message: String? = null) : RuntimeException(message)
