package app.ads.config

/**
 * Alternative JSON name of a config field; [AltNameFieldNamingStrategy] reads it from the field.
 */
@Target(AnnotationTarget.FIELD)
@Retention(AnnotationRetention.RUNTIME)
annotation class AltName(val value: String)
