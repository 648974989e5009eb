/*
 * Acts as a no-argument function returning an IronSourceError reporting a null load task config.
 */
package com.ironsource

import com.ironsource.mediationsdk.logger.IronSourceError

internal class LoadTaskConfigErrorProvider : () -> IronSourceError {

    override fun invoke(): IronSourceError = ErrorFactory.createError("Load task config is null")

    internal companion object {
        // Shared stateless instance to pass where an error supplier is expected.
        val instance = LoadTaskConfigErrorProvider()
    }
}
