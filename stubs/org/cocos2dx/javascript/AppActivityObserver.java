// Stand-in for the Cocos2d-x host's activity holder (org.cocos2dx.javascript.AppActivityObserver, not to be had).
package org.cocos2dx.javascript;

public final class AppActivityObserver {
    /** The running game host, or null. */
    public static AppActivity cocosActivity;

    private AppActivityObserver() {
    }

    public static AppActivity getCocosActivity() {
        return cocosActivity;
    }
}
