/*
 * Contract a prompt supplies: title, message and options, plus confirm and cancel callbacks.
 */
package app.ui.prompt;

import java.util.List;

public interface PromptHandler {
    String getMessage();

    List getOptions();

    String getTitle();

    void onCancel();

    void onConfirm();
}
