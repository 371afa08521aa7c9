package app.debug.info

// Returns the string unchanged.
private object IdentityStringMapper : (String) -> CharSequence {
    override fun invoke(value: String): CharSequence = value
}
