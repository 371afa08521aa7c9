package app.debug.info

import app.ads.config.EntryConfig

// Formats an entry as "key:value".
private object PairLabelMapperC : (EntryConfig) -> CharSequence {
    override fun invoke(v: EntryConfig): CharSequence = v.key + ":" + v.value
}
