package app.util

/**
 * Counts the native-ad results for the language slot (AdService code 6), whether or not an ad
 * came with them.
 */
var loadCount = 0
