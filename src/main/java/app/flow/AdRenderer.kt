package app.flow

import kotlinx.coroutines.flow.Flow

/** What ResumeGateState hands back: the renderer's name, the ad id, whether it fetches, and the gate's readiness flow. */
data class AdRenderer(
    val adRenderer: String,
    val adId: Long,
    val isFetch: Boolean,
    val data: Flow<Boolean>,
)
