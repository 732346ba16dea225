/*
 * Both parameters are nullable, so implementations must handle a null body or a null message.
 */
package callback

// Answer of an asynchronous request: the parsed body, or the reason it failed.
interface ResultCallback<T> {
    fun onSuccess(response: T?)
    fun onFailed(message: String?)
}
