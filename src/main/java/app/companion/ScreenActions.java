package app.companion;

import s00.m1_2;
import s00.o1_2;

/**
 * Screen callbacks plus two state holders and one event stream that a screen reads.
 */
public interface ScreenActions {
   void showMessage(String message);

   void navigateTo(String route);

   void showTitle(String title);

   o1_2 getState();

   void dismiss();

   m1_2 getEvents();

   void onRetry();

   void onBack();

   o1_2 getFormState();
}
