/*
 * Empty marker set as a recipe row's tag, so a reused view can be recognized as that layout.
 */
package com.sohu.yundian.activity.adapter;

public class ToolRecipeViewCache 
{
}
