/*
 * Enumerates four SubtractLightningType constants, with no fields or behavior.
 */
package com.ralledor.comiforge.data.enums

enum class SubtractLightningType {
    RESELECT_CHARACTER,
    DOWNLOAD_COMIC,
    COMIC_STORY_GENERATION,
    COMIC_IMAGE_GENERATION
}
