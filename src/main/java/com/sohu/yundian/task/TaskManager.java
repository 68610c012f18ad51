/*
 * Runs tasks one at a time on a single worker thread, ordered by PriorityTask.compareTo in a
 * priority queue, and skips any task id that is still pending. addTask records the id in pending,
 * and the task removes it after it runs.
 */
package com.sohu.yundian.task;

import android.util.Log;

import java.util.Vector;
import java.util.concurrent.PriorityBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * 有序的任务调度
 * 
 */
public final class TaskManager {

    /**
     * Read by PriorityTask.compareTo to order ties newest-first when true and oldest-first when
     * false; the constructor sets it to false.
     */
    public boolean running = true;
    /**
     * A Vector, whose methods are synchronized, since ids are added on the caller's thread and
     * removed on the worker thread.
     */
    Vector pending;
    ThreadPoolExecutor ex;

    public static TaskManager create() {
        return new TaskManager();
    }

    private TaskManager() {
        running = false;
        pending = new Vector();
        // One core and one maximum thread: the first task goes straight to the worker, and later
        // ones wait in the queue and are taken in compareTo order.
        ex = new ThreadPoolExecutor(1, 1, 1L, TimeUnit.SECONDS,
                new PriorityBlockingQueue(),
                new java.util.concurrent.ThreadPoolExecutor.DiscardOldestPolicy());
    }

    public final void addTask(String taskId, TaskCallback taskCallBack) {
        Log.e("ad", "添加任务：" + taskId);
        // An id that is already pending is logged and dropped, not queued twice.
        if (!this.pending.contains(taskId)) {
            PriorityTask priotyTask = new PriorityTask(this, taskId, taskCallBack);
            // Added before the task can run, so its own remove always finds it.
            this.pending.add(taskId);
            this.ex.execute(priotyTask);
        } else {
            Log.e("ad", "重复的任务，没有添加：" + taskId);
        }

    }

}
