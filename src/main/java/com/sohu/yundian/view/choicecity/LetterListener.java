/*
 * Callback taking a letter string; LetterSectionListener implements it to jump the city list.
 */
package com.sohu.yundian.view.choicecity;

public interface LetterListener
{
    public abstract void onLetterChanged(String str);
}
