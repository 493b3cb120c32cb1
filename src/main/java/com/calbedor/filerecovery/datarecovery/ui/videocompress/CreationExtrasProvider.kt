package com.calbedor.filerecovery.datarecovery.ui.videocompress

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras

/**
 * Provides a set of creation extras for use with a ViewModel.
 * If [extrasProvider] is not null, its result will be used.
 * Otherwise, the default creation extras from the provided [activity] will be used.
 *
 * The creation extras are used to provide initialization parameters to a ViewModel.
 */
private class CreationExtrasProvider(
    private val extrasProvider: (() -> CreationExtras?)?,
    private val activity: ComponentActivity
): () -> CreationExtras {
    /**
     * Returns the creation extras that should be used with a ViewModel. If the extras are null, the default creation extras from the provided [activity] will be used.
     * @return CreationExtras instance.
     */
    override fun invoke(): CreationExtras = extrasProvider?.invoke() ?: activity.defaultViewModelCreationExtras
}
