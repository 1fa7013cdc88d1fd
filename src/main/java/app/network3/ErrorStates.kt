package app.network3

// The form in which the achievements view model calls ScreenUtils.errorStateFrom (receiver first;
// written new): the error state that shows the failure's message.

fun Throwable.errorStateFrom(): app.workout2.NamedOpponent = ScreenUtils.errorStateFrom(this)
