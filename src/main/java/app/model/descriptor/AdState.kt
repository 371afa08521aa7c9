package app.model.descriptor

/**
 * The states an ad goes through, from idle to shown or closed, and the ways it can end.
 */
enum class AdState {
    IDLE,
    PENDING,
    LOADING,
    LOADED,
    READY,
    SUCCESS,
    SHOWING,
    SHOWN,
    OPENED,
    CLICKED,
    SKIPPED,
    FINISHED,
    CLOSED,
    FAILED,
    ERROR,
    BLOCKED
}
