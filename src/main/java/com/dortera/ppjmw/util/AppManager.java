/*
 * Process-wide stack of tracked activities, held in a lazily created singleton. Screens add
 * themselves. Later, either the top one can be closed, or every one whose class differs from a
 * given class.
 */
package com.dortera.ppjmw.util;

import android.app.Activity;

import java.util.Iterator;
import java.util.Stack;

/**
 * 记录注册流程中的页面，便于一起关闭
 */
public class AppManager {

    private static AppManager instance;
    private Stack<Activity> activityStack = new Stack<>();

    private AppManager() {
    }

    public static AppManager getAppManager() {
        if (instance == null) {
            instance = new AppManager();
        }
        return instance;
    }

    public void addActivity(Activity activity) {
        activityStack.add(activity);
    }

    /**
     * 关闭并移除最上面的页面
     */
    public void finishActivity() {
        // The stack must not be empty here, because Stack.pop throws EmptyStackException
        // otherwise.
        activityStack.pop().finish();
    }

    /**
     * 关闭所有不是 cls 的页面
     */
    public void finishIsActivity(Class<?> cls) {
        Iterator<Activity> iterator = activityStack.iterator();
        while (iterator.hasNext()) {
            Activity activity = iterator.next();
            if (!activity.getClass().equals(cls)) {
                // Removing through the iterator avoids ConcurrentModificationException, and every
                // instance of cls stays tracked.
                iterator.remove();
                activity.finish();
            }
        }
    }
}
