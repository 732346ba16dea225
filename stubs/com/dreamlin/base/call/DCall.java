// Stand-in for the maker's base library (com.dreamlin): a one-value callback (a Java interface, so back(null) is allowed).
package com.dreamlin.base.call;

public interface DCall<T> {
    void back(T t);
}
