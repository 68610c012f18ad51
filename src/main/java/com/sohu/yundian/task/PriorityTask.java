/*
 * A queued unit of work for TaskManager's single-thread executor. compareTo decides its place in
 * the priority queue. run calls the callback, removes the task id from the manager's pending list,
 * and fires onAllDone when that list becomes empty.
 */
package com.sohu.yundian.task;

import android.util.Log;

/**
 * 具体任务实施类
 * 
 */
final class PriorityTask implements Comparable, Runnable {

    final TaskManager manager;
    int priority;
    long timestamp;
    String taskId;
    TaskCallback callback;

    public PriorityTask(TaskManager manager, String uid, TaskCallback taskCallback) {
        this.manager = manager;
        // priority is set to 3 here, so tasks tie on priority and their order falls to timestamp.
        priority = 3;
        timestamp = System.currentTimeMillis();
        taskId = uid;
        priority = 3;
        callback = taskCallback;
    }

    @Override
    public final int compareTo(Object obj) {
        PriorityTask priortytask = (PriorityTask) obj;
        // A higher priority compares as smaller and is taken from the queue first.
        int p = priortytask.priority - priority;
        // Ties use creation time. With running false, as TaskManager's constructor sets it, older
        // tasks come first: timestamps 1000 and 1005 give 1000 - 1005 = -5. With running true, the
        // newer task comes first.
        if (p == 0)
            if (manager.running)
                p = (int) (priortytask.timestamp - timestamp);
            else
                p = (int) (timestamp - priortytask.timestamp);
        return p;
    }

    @Override
    public final void run() {
        try {
            Log.e("ad", "开始执行任务：" + taskId);
            // Exceptions are caught, so the id is still removed and onAllDone can still fire.
            callback.doWork();
        } catch (Exception e) {
            e.printStackTrace();
        }
        manager.pending.remove(taskId);
        // onAllDone goes to the callback of whichever task empties the list.
        if (manager.pending.size() == 0)
            this.callback.onAllDone();
    }

}
