/*
 * Java-facing bridges for ColorMatrix and Color: matrices travel as their float arrays and colours
 * as packed longs, and each function wraps them again to call the Kotlin API.
 */
@file:JvmName("ComposeValues")

package util

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorMatrix
import androidx.compose.ui.graphics.toArgb

// ColorMatrix is a value class: its compiled members (constructor-impl, reset-impl, box-impl) cannot be
// named from Java, so the Java callers reach them through these functions.

fun newColorMatrix(): FloatArray = ColorMatrix().values

/**
 * ColorMatrix is a value class over this very array, so reset writes the identity matrix into the
 * caller's array.
 */
fun resetColorMatrix(values: FloatArray) = ColorMatrix(values).reset()

fun boxColorMatrix(values: FloatArray): Any = ColorMatrix(values)

// Color is a value class too: a colour travels through Java as its packed long.

fun toArgb(color: Long): Int = Color(color.toULong()).toArgb()

/**
 * toULong and toLong reinterpret the same 64 bits; copy keeps the colour and replaces only alpha,
 * so alpha 0.5 on opaque red gives half-transparent red.
 */
fun withAlpha(alpha: Float, color: Long): Long = Color(color.toULong()).copy(alpha = alpha).value.toLong()
