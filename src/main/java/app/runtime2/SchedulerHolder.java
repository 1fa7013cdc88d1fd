/*
 * Builds one shared ConnectionState at class load by passing Initializers.schedulerInit to
 * ScreenComposableHost.create.
 */
package app.runtime2;

import connection.ConnectionState;

import app.util2.ScreenComposableHost;

/**
 * Holds the shared scheduler value
 */
public abstract class SchedulerHolder {

    public static final ConnectionState scheduler = ScreenComposableHost.create(Initializers.schedulerInit);
}
