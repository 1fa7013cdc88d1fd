/*
 * Callbacks a screen can invoke for messages, navigation, titles, dismissal, retry and back, plus
 * flows exposing its list, form and UiState values.
 */
package app.companion;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;

public interface ScreenActions {
   void showMessage(String message);

   void navigateTo(String route);

   void showTitle(String title);

   MutableStateFlow<java.util.List<Object>> getState();

   void dismiss();

   StateFlow<app.workout2.UiState> getEvents();

   void onRetry();

   void onBack();

   MutableStateFlow<java.util.List<Object>> getFormState();
}
