// Stand-in for the maker's base library (com.dreamlin): a task handed to ThreadUtils.runInBackground.
package com.dreamlin.utils;

public interface Executable {
    void execute();
}
