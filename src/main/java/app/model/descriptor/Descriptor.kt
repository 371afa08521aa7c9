/*
 * Immutable record holding a name, a type string and a value string, compared by value.
 */
package app.model.descriptor

data class Descriptor(val name: String, val type: String, val value: String)
