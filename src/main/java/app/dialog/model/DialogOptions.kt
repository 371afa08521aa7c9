package app.dialog.model

data class DialogOptions(
    val id: Int = 0,
    val title: String = "",
    val message: String = "",
    val cancelable: Boolean = false,
    val buttonText: String = "",
    val onClick: () -> Unit = {}
)
