/*
 * Enumerates two report kinds as constants, with no fields or behavior.
 */
package com.ralledor.comiforge.data.enums

enum class ReportType {
    COMIC_REPORT,
    COMIC_SHOWCASE_REPORT
}
