package com.calbedor.filerecovery.datarecovery.ui.videocompress

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

/**
 * Adapter that lets a function be used as an [Observer].
 *
 * @property function the Function to be converted to an Observer.
 */
internal class ObserverAdapter(private val function: (Any?) -> Unit) : Observer<Any?>, FunctionAdapter {
    /**
     * Invokes the Function with the provided argument.
     *
     * @param t the argument to be passed to the Function.
     */
    override fun onChanged(t: Any?) {
        // The value is forwarded unchanged, including null.
        function(t)
    }

    /**
     * Compares this Observer with the specified object for equality.
     *
     * @param other the object to compare this Observer with.
     * @return `true` if the specified object is an equivalent Observer,
     *         `false` otherwise.
     */
    override fun equals(other: Any?): Boolean {
        // Two adapters wrapping the same function compare equal, so a new wrapper matches an old
        // one wherever observers are compared with equals.
        if (other is Observer<*> && other is FunctionAdapter) {
            return this.getFunctionDelegate() == other.getFunctionDelegate()
        }
        return false
    }

    /**
     * Returns the wrapped Function as the function delegate for the Observer.
     *
     * @return the Function wrapped by this Observer.
     */
    override fun getFunctionDelegate(): Function<*> = function

    /**
     * Returns the hash code for the Observer, delegating it to the wrapped Function.
     *
     * @return the hash code for the Observer.
     */
    override fun hashCode(): Int = getFunctionDelegate().hashCode()
}
