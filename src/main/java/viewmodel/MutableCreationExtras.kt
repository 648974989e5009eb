/*
 * Builds CreationExtras whose map starts with all entries of the given extras, or of Empty by
 * default.
 */
package viewmodel

import extras.CreationExtras

class MutableCreationExtras : CreationExtras {
    constructor(
        initialExtras: CreationExtras,
    ) : super(5) {
        (map as LinkedHashMap<Any?, Any?>).putAll(initialExtras.map as LinkedHashMap<Any?, Any?>)
    }

    constructor() : this(Empty)
}
