package core.ui.icon

/** The icon registry: the icon providers' class names and the drawables, each by its key, as the start hooks register them. */
object AdLiveResult {
    private val classNames = HashMap<String, String>()
    private val drawables = HashMap<String, Int>()

    @JvmStatic
    fun register(classNames: Map<String, String>, drawables: Map<String, Int>) {
        this.classNames.putAll(classNames)
        this.drawables.putAll(drawables)
    }
}
