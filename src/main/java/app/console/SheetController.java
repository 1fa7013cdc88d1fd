package app.console;

import s00.h_2;

/**
 * Operations a bottom sheet exposes: expanding and dismissing it, and reading its status bar
 * height, current and maximum positions, peek height and state.
 */
public interface SheetController {
    void expand();

    int getStatusBarHeight();

    void dismiss();

    int getCurrentPosition();

    int getPeekHeight();

    int getMaxPosition();

    h_2 getSheetState();
}
