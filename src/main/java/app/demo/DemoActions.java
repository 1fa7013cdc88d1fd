/*
 * Four selection callbacks, one per style, invoked through DemoAction.
 */
package app.demo;

public interface DemoActions {
    void selectKickboxing();

    void selectDefault();

    void selectPartnerBoxing();

    void selectBoxing();
}
