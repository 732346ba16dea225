// Stand-in for the Cocos2d-x native-to-game bridge (not to be had): each callback to the game is recorded in order.
package org.cocos2dx.javascript.bridge

object NativeCallCocosBridge {

    /** The callbacks handed to the game: function name and value. */
    @JvmField
    val calls = mutableListOf<Pair<String, Any?>>()

    class CallbackFunction(val name: String) {
        fun callback(value: Any?) {
            synchronized(calls) { calls.add(name to value) }
        }
    }
}
