/*
 * Holds one eagerly created fixed pool of 13 threads; executeTask hands work to it, and tasks
 * beyond 13 running ones wait in the executor's queue.
 */
package com.dalvilix.user.util;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * 线程池管理类
 */

public class ThreadPoolManager {
    private static ThreadPoolManager ourInstance = new ThreadPoolManager();
    private int threadCount = 13;

    ExecutorService fixedThreadPool = null;

    public static ThreadPoolManager getInstance() {
        return ourInstance;
    }

    private ThreadPoolManager() {
        fixedThreadPool = Executors.newFixedThreadPool(threadCount);
    }

    public void executeTask(Runnable runnable) {
        fixedThreadPool.execute(runnable);
    }
}
