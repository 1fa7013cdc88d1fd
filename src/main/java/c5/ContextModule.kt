package c5

/** The application component's context module (AppModule's provide methods take it under this name). */
typealias ContextModule = appmodule.AppModule
