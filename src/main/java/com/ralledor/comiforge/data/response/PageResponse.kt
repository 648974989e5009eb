/*
 * Generic page wrapper whose content list can be replaced, while the page counts are read-only.
 */
package com.ralledor.comiforge.data.response

data class PageResponse<T>(
    var content: ArrayList<T>,
    val totalPages: Int,
    val totalElements: Int,
    val size: Int,
    val number: Int,
)
