// Stand-in for the maker's base library (com.dreamlin): the common base class of the app's data classes.
package com.dreamlin.data_core.model

open class BaseBean
