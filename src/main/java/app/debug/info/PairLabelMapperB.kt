package app.debug.info

import app.ads.config.EntryConfig

// Formats an entry as "key:value".
private object PairLabelMapperB : (EntryConfig) -> CharSequence {
    override fun invoke(v: EntryConfig): CharSequence = v.key + ":" + v.value
}
