/*
 * Stand-in for the SlidingMenu library, which no registry here serves: written from this
 * project's callers, a plain frame that holds the screen's content and a side menu over it,
 * the menu shown or hidden without sliding.
 */
package com.jeremyfeinstein.slidingmenu.lib;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

public class SlidingMenu extends FrameLayout {

    private View menu;

    public SlidingMenu(Context context) {
        super(context);
    }

    public void setContent(int layoutResId) {
        addView(inflate(getContext(), layoutResId, null), 0);
    }

    public void setMenu(int layoutResId) {
        menu = inflate(getContext(), layoutResId, null);
        menu.setVisibility(GONE);
        addView(menu);
    }

    public boolean isMenuShowing() {
        return menu.getVisibility() == VISIBLE;
    }

    public void showMenu() {
        menu.setVisibility(VISIBLE);
    }

    public void showContent() {
        menu.setVisibility(GONE);
    }

    /** Shows the menu when it is hidden, hides it when it is shown. */
    public void toggle() {
        if (isMenuShowing()) {
            showContent();
        } else {
            showMenu();
        }
    }
}
