package app.debug.info

// Callback that ignores its index argument.
private object NoOpIntLambdaC : (Int) -> Unit { override fun invoke(index: Int) {} }
