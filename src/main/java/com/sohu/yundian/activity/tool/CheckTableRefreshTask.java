/*
 * Moves CheckTableActivity's viewPager to selectedIndex, which is read when run executes, not when
 * the task is built.
 */
package com.sohu.yundian.activity.tool;

final class CheckTableRefreshTask
  implements Runnable
{
  final CheckTableActivity activity;

  CheckTableRefreshTask(CheckTableActivity paramCheckTableActivity)
  {
    this.activity = paramCheckTableActivity;
  }

  @Override
  public final void run()
  {
    this.activity.viewPager.setCurrentItem(this.activity.selectedIndex);
  }
}
