package app.adapters2

/** One of the application component's module instances (AppModule.provideHbManager takes it). */
typealias HbModule = ModuleHolder
