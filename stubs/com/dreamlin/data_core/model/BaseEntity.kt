// Stand-in for the maker's base library (com.dreamlin): the server's JSON envelope {"code":200,"message":"..","data":..}.
package com.dreamlin.data_core.model

open class BaseEntity<T>(
    var code: Int = 0,
    var message: String? = null,
    var data: T? = null
)
