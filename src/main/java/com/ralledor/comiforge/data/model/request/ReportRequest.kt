/*
 * Immutable report payload: content and a ReportType, tied to a scene by generation id and scene
 * order.
 */
package com.ralledor.comiforge.data.model.request

import com.ralledor.comiforge.data.enums.ReportType

data class ReportRequest(
    val content: String,
    val comicGenerationId: Int,
    val sceneOrder: Int,
    val type: ReportType,
)
