package app.startup;

import android.content.Context;

import java.util.List;

/**
 * An interface responsible for initializing components in your app.
 *
 * <p>A {@link Initializer} is responsible for initializing and/or configuring one or more
 * components. The {@link Initializer} can provide other {@link Initializer} classes
 * as dependencies, in case ordering needs to be enforced.
 *
 * @param <T> The type to be returned from initialize.
 */
public interface Initializer<T> {

  /**
   * Initializes and configures a component.
   *
   * @return The created component.
   */
  T create(Context context);

  /**
   * @return A list of dependencies that this {@link Initializer} depends on.
   * This is used to ensure that the dependencies of a {@link Initializer}
   * are initialized before the {@link Initializer#create(Context)} method is invoked.
   * If there are no dependencies, return an empty {@link java.util.List}.
   */
  List<Class<? extends Initializer<?>>> dependencies();
}
