// Stand-in for the maker's base library (com.dreamlin): the server failed (an HTTP error or an error envelope).
package com.dreamlin.data_core.exceptions

class ServerException(message: String?) : Exception(message)
