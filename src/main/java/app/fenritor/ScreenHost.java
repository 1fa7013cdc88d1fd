/*
 * Contract a list screen reads and drives: state flows for items, title, subtitle, console state,
 * errors, action label and selection, plus callbacks for selecting, reordering, checking,
 * refreshing and going back.
 */
package app.fenritor;

import kotlinx.coroutines.flow.StateFlow;

public interface ScreenHost {
    StateFlow getItems();

    void onRefresh();

    StateFlow getConsoleState();

    void select(int index);

    void onBack();

    boolean isLoading();

    StateFlow getSubtitle();

    StateFlow getTitle();

    boolean isEditable();

    void moveItem(int from, int to);

    StateFlow getError();

    void setChecked(int index, boolean checked);

    StateFlow getActionLabel();

    StateFlow getSelection();
}
