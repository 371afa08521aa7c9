package app.debug.info

// Callback that ignores its index argument.
private object NoOpIntLambdaA : (Int) -> Unit { override fun invoke(index: Int) {} }
