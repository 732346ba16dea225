// Stand-in for the maker's base library (com.dreamlin): no network, or the request could not reach the server.
package com.dreamlin.data_core.exceptions

class NetworkException(message: String? = "network unavailable") : Exception(message)
