/*
 * Keeps a process-wide stack of activities in static fields and finishes them singly, by class, or
 * all at once. The stack is created only in getInstance, so getInstance must run before push or
 * any other method. Entries leave the stack only through finishAll, finishActivitiesOf and
 * removeActivity; finishTop finishes an activity but leaves it on the stack.
 */
package com.sohu.yundian.activity.app;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;

import java.util.Iterator;
import java.util.Stack;

/**
 * 提供一种方法立刻完成所有的Activity并kill进程。
 */
public final class ActivityStackManager
{
	private static ActivityStackManager instance;
	private static Stack activities = null;

	public static ActivityStackManager getInstance()
	{
		if (instance == null)
		{
			instance = new ActivityStackManager();
			if (activities == null)
			{
				activities = new Stack();
			}
		}
		return instance;
	}

	public static void push(Activity activity)
	{
		activities.add(activity);
	}

	/**
	 * 从系统中清除所有Activity，统一手法，不区分活动Activity和被挂起的Activity。
	 */
	public static void finishAll(Context context)
	{
		try
		{
			// After every entry is finished, the package is restarted and the process exits. An
			// exception stops the remaining steps and is ignored.
			for (int i = 0, size = activities.size(); i < size; i++)
			{
				if (null != activities.get(i))
				{
					((Activity) activities.get(i)).finish();
				}
			}
			activities.clear();
			((ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE))
				.restartPackage(context.getPackageName());
			System.exit(0);
		}
		catch (Exception e)
		{}
	}

	@SuppressWarnings("unchecked")
	public static void finishActivitiesOf(Class classType)
	{
		for (Iterator iterator = activities.iterator(); iterator.hasNext();)
		{
			Activity activity = (Activity) iterator.next();
			// This matches the exact class only, so subclasses stay on the stack.
			if (activity.getClass().equals(classType))
			{
				// 通过迭代器移除，避免遍历时修改集合
				iterator.remove();
				activity.finish();
			}
		}
	}

	public static Activity getTop()
	{
		Activity activity = null;
		try
		{
			// An empty stack makes lastElement throw; the catch turns that into a null return.
			activity = (Activity) activities.lastElement();
		}
		catch (Exception e)
		{}
		return activity;
	}

	public static void removeActivity(Activity activity)
	{
		if (activity != null)
		{
			activities.remove(activity);
			activity.finish();
		}
	}

	public static void finishTop()
	{
		if (activities.size() > 0)
		{
			Activity activity = (Activity) activities.lastElement();
			if (activity != null)
				activity.finish();
		}
	}

	private ActivityStackManager()
	{}

}
