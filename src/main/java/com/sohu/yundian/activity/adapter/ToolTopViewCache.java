/*
 * Holds the three tool buttons found in a tool row, so rebinding skips the lookups.
 */
package com.sohu.yundian.activity.adapter;

import android.widget.Button;

public class ToolTopViewCache 
{
    public Button itemSex;
    public Button itemHeight;
    public Button itemWeight;
}
