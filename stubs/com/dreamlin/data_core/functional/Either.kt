// Stand-in for the maker's base library (com.dreamlin): a result that is either a failure (Left) or a value (Right).
package com.dreamlin.data_core.functional

sealed class Either<out L, out R> {
    data class Left<out L>(val a: L) : Either<L, Nothing>()

    data class Right<out R>(val b: R) : Either<Nothing, R>()

    /** Applies [fnL] to a Left or [fnR] to a Right and returns what it returns. */
    fun fold(fnL: (L) -> Any?, fnR: (R) -> Any?): Any? = when (this) {
        is Left -> fnL(a)
        is Right -> fnR(b)
    }
}
