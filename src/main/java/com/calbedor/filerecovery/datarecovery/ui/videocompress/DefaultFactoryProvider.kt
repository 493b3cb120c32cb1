package com.calbedor.filerecovery.datarecovery.ui.videocompress

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

/**
 * The factory is read from the activity each time it is invoked, not when this provider is built.
 */
private class DefaultFactoryProvider(private val activity: ComponentActivity): () -> ViewModelProvider.Factory {
    /**
     * Retrieves the default [ViewModelProvider.Factory] associated with the [activity].
     *
     * @return the default [ViewModelProvider.Factory] instance associated with the [activity].
     */
    override fun invoke(): ViewModelProvider.Factory = activity.defaultViewModelProviderFactory
}
