package com.calbedor.filerecovery.datarecovery.ui.videocompress

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

/**
 * The store is read on each call, so every call sees the activity's current ViewModelStore.
 */
private class ViewModelStoreProvider(private val activity: ComponentActivity): () -> ViewModelStore {
    /**
     * Returns a [ViewModelStore] that is associated with the provided [ComponentActivity].
     *
     * @return the [ViewModelStore] associated with the activity.
     */
    override fun invoke(): ViewModelStore = activity.viewModelStore
}
