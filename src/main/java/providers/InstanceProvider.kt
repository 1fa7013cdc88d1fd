package providers

import javax.inject.Provider

/** A provider of the view-model component (app/injection2/ServiceProvider): builds the instance of one binding. */
interface InstanceProvider<T> : Provider<T>
