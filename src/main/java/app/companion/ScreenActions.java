package app.companion;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.SharedFlow;

/**
 * Screen callbacks plus two state holders and one event stream that a screen reads.
 */
public interface ScreenActions {
   void showMessage(String message);

   void navigateTo(String route);

   void showTitle(String title);

   MutableStateFlow getState();

   void dismiss();

   SharedFlow getEvents();

   void onRetry();

   void onBack();

   MutableStateFlow getFormState();
}
