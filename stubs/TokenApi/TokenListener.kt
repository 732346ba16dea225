// Stand-in for the device-token SDK's TokenApi.TokenListener (vendor SDK, not on Maven Central).
package TokenApi

interface TokenListener {
    fun onSuccess(token: String?)

    fun onError(exception: Exception?)
}
