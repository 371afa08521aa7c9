package app.config2

/** The ad entries of the SDK's config: each an id, a type and the placement data. */
class EntryConfig(private val entries: List<Item>?) {

    class Item(val id: String?, val type: String?, val data: String?)

    fun getEntries(): List<Item>? = entries
}
