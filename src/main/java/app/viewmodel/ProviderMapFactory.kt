package app.viewmodel

import javax.inject.Provider

/**
 * Kind 1 provides the application; the map form provides the view model map; kind 0 provides the
 * ViewModelProvider.Factory of every screen over the map that its value provides.
 */
class ProviderMapFactory(private val kind: Int, private val value: Any?) : Provider<Any?> {
    constructor(providers: LinkedHashMap<*, *>) : this(-1, providers)

    @Suppress("UNCHECKED_CAST")
    override fun get(): Any? = when (kind) {
        0 -> ViewModelFactory((value as Provider<*>).get() as Map<Class<*>, Provider<*>>)
        else -> value
    }
}
