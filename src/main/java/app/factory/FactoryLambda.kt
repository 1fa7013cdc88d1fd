/*
 * An initializer that ignores both its kind and the creation extras and returns a new ScreenModel
 * on every call.
 */
package app.factory

import androidx.lifecycle.viewmodel.CreationExtras
import app.model.ScreenModel

/**
 * View-model initializers chosen by kind; kind 22 creates the ScreenModel.
 */
class FactoryLambda(val kind: Int) : (CreationExtras) -> ScreenModel {
    override fun invoke(extras: CreationExtras): ScreenModel = ScreenModel()
}
