/*
 * Wraps a Kotlin function as a LiveData Observer. Equality and the hash code come from the wrapped
 * function, so two wrappers of the same function compare equal.
 */
package com.calbedor.filerecovery.datarecovery.ui.cleanup

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

// Observer that forwards each value to a Kotlin function.
internal class FunctionObserver(private val function: (kotlin.Any?) -> kotlin.Unit) : Observer<Any?>, FunctionAdapter {
    override fun onChanged(value: Any?) {
        function(value)
    }
    override fun getFunctionDelegate(): kotlin.Function<*> = function
    override fun equals(other: Any?): Boolean {
        // Anything that is not both an Observer and a FunctionAdapter is unequal.
        if (other !is Observer<*> || other !is FunctionAdapter) return false
        return getFunctionDelegate() == other.getFunctionDelegate()
    }
    override fun hashCode(): Int {
        val delegate = getFunctionDelegate()
        return delegate.hashCode()
    }
}
