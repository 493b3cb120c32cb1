/*
 * Wraps a function as a lifecycle Observer that passes each value to it, taking equality and hash
 * from the wrapped function.
 */
package com.calbedor.filerecovery.datarecovery.ui.picker

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

class FunctionObserver<T>(private val function: (T) -> Unit) : Observer<T>, FunctionAdapter {

    override fun getFunctionDelegate(): Function<*> = function

    override fun onChanged(value: T) {
        function(value)
    }

    /**
     * Equal only to another Observer that is also a FunctionAdapter whose delegate equals this
     * one's.
     */
    override fun equals(other: Any?): Boolean {
        if (other is Observer<*>) {
            if (other is FunctionAdapter) {
                return getFunctionDelegate() == other.getFunctionDelegate()
            }
        }
        return false
    }

    override fun hashCode(): Int {
        return getFunctionDelegate().hashCode()
    }
}
