/*
 * Exception carrying a numeric code and detail text alongside its message.
 */
package app.config7

class AdErrorCode(message: String?, val errorCode: Int, val errorDetail: String) :
    IllegalStateException(message)
