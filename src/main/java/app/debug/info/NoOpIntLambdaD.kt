package app.debug.info

// Callback that ignores its index argument.
private object NoOpIntLambdaD : (Int) -> Unit { override fun invoke(index: Int) {} }
