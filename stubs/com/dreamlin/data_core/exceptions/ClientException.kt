// Stand-in for the maker's base library (com.dreamlin): the server refused the request (envelope code 400..499).
package com.dreamlin.data_core.exceptions

open class ClientException(open var code: Int, message: String?) : Exception(message)
