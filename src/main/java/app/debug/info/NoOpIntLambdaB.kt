package app.debug.info

// Callback that ignores its index argument.
private object NoOpIntLambdaB : (Int) -> Unit { override fun invoke(index: Int) {} }
