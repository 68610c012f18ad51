package com.sohu.yundian.task;

import com.sohu.yundian.activity.app.CrashHandler;

/**
 * 回调接口
 */
public interface TaskCallback {

    /**
     * 完全的执行完队列中所有的任务后，系统将回调该方法
     */
    public void onAllDone();

    /**
     * 任务实际执行的时候调用该函数，包括执行具体的业务逻辑等
     * 
     * @throws CrashHandler
     */
    public void doWork() throws CrashHandler;
}
