/*
 * Answers lookups over a fixed list of descriptors, where an integer selector picks which field
 * (name, type or value) to read through nameFor. Type predicates compare a type string against
 * strings returned by StringDecoder. The "At" variants first find a descriptor by its selected
 * field and then apply the matching type predicate, returning false when no descriptor matches.
 */
package app.model.descriptor

import com.u.boh.StringDecoder

data class DescriptorList(val descriptors: List<Descriptor>) {

    /**
     * Returns the first match in list order, so later descriptors with the same field value are
     * never found; gives null for an empty list or no match.
     */
    fun findDescriptor(descriptorName: String, field: Int): Descriptor? =
        descriptors.firstOrNull { it.nameFor(field) == descriptorName }

    /**
     * Keeps first-seen order while dropping repeats.
     */
    fun namesFor(field: Int): List<String> =
        descriptors.map { it.nameFor(field) }.distinct()

    /**
     * Filters on one field and projects another; for example, with (a,t1,x), (a,t2,x) and
     * (b,t3,y), valuesWhere("a", FIELD_NAME, FIELD_VALUE) yields [x].
     */
    fun valuesWhere(nameFilter: String, field: Int, selectField: Int): List<String> =
        descriptors.filter { it.nameFor(field) == nameFilter }.map { it.nameFor(selectField) }.distinct()

    fun isSimpleType(type: String): Boolean = type == StringDecoder.decryptString(byteArrayOf(), 89)
    /**
     * Accepts either of two decoded strings, so two distinct type strings both count as derived.
     */
    fun isDerivedType(type: String): Boolean =
        type == StringDecoder.decode(byteArrayOf(), 54) || type == StringDecoder.decryptString(byteArrayOf(), 141)
    fun isComplexType(type: String): Boolean = type == StringDecoder.decode(byteArrayOf(), 84)
    fun isReferenceType(type: String): Boolean = type == StringDecoder.decode(byteArrayOf(), 126)
    fun isCustomType(type: String): Boolean = type == StringDecoder.decode(byteArrayOf(), 138)

    fun isSimpleTypeAt(name: String, field: Int): Boolean =
        findDescriptor(name, field)?.let { isSimpleType(it.type) } ?: false

    fun isComplexTypeAt(name: String, field: Int): Boolean =
        findDescriptor(name, field)?.let { isComplexType(it.type) } ?: false

    fun isDerivedAt(name: String, field: Int): Boolean =
        findDescriptor(name, field)?.let { isDerivedType(it.type) } ?: false

    fun isReferenceTypeAt(name: String, field: Int): Boolean =
        findDescriptor(name, field)?.let { isReferenceType(it.type) } ?: false

    fun isCustomTypeAt(name: String, field: Int): Boolean =
        findDescriptor(name, field)?.let { isCustomType(it.type) } ?: false

    /**
     * Member extensions, callable on a Descriptor only inside this class's scope.
     */
    fun Descriptor.isSimpleType() = isSimpleType(type)
    fun Descriptor.isDerivedType() = isDerivedType(type)
    fun Descriptor.isComplexType() = isComplexType(type)
    fun Descriptor.isReferenceType() = isReferenceType(type)
    fun Descriptor.isCustomType() = isCustomType(type)

    /**
     * Any selector outside 0..2 falls back to the name rather than failing.
     */
    fun Descriptor.nameFor(field: Int): String = when (field) {
        FIELD_NAME -> name
        FIELD_TYPE -> type
        FIELD_VALUE -> value
        else -> name
    }

    companion object {
        // Field selectors used by nameFor
        const val FIELD_NAME = 0
        const val FIELD_TYPE = 1
        const val FIELD_VALUE = 2
    }

}
