/*
 * Creates view models from a map of class to provider, trying the exact class first and then the
 * first registered class that is a subtype of the requested one.
 */
package app.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import javax.inject.Provider
import text.Strings

class ViewModelFactory(private val viewModels: Map<Class<*>, Provider<*>>) : ViewModelProvider.Factory {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        var creator = viewModels[modelClass]
        if (creator == null) {
            for (entry in viewModels.entries) {
                // With several matching subtypes, the map's iteration order decides which wins.
                if (modelClass.isAssignableFrom(entry.key)) {
                    creator = entry.value
                    break
                }
            }
        }
        creator = creator?.let {
            it
        } ?: throw IllegalArgumentException(Strings.concat(modelClass, "unknown model class "))

        try {
            return creator.get() as T
        } catch (e: Exception) {
            // Any failure in the provider is rethrown unchecked, with the original exception as
            // its cause.
            throw RuntimeException(e)
        }
    }
}
