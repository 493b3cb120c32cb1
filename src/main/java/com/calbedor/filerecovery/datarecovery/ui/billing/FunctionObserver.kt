/*
 * Wraps a one-argument lambda as a LiveData Observer. Equality and hash come from the wrapped
 * function, so two wrappers of the same function count as the same observer.
 */
package com.calbedor.filerecovery.datarecovery.ui.billing

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

class FunctionObserver(private val function: Function1<Any?, Unit>) : Observer<Any?>,
    FunctionAdapter {
    override fun onChanged(value: Any?) = function.invoke(value)
    override fun getFunctionDelegate(): Function<*> = function
    override fun equals(other: Any?): Boolean {
        return if (other is Observer<*> && other is FunctionAdapter) {
            // Only the delegates are compared, so any other Observer that is also a
            // FunctionAdapter over the same function is equal.
            getFunctionDelegate() == other.getFunctionDelegate()
        } else {
            false
        }
    }

    override fun hashCode(): Int = getFunctionDelegate().hashCode()
}
