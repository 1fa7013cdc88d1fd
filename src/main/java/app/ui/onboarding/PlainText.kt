package app.ui.onboarding

import androidx.compose.ui.text.AnnotatedString

/** [text] with no styles. */
fun plainText(text: String): AnnotatedString = AnnotatedString(text)
