// Stand-in for the maker's base library (com.dreamlin): a no-argument callback; cancel() lets a pending call be withdrawn.
package com.dreamlin.base.call;

public interface Call {
    void call();

    default void cancel() {
    }
}
