package c2

// Compose's ImageVector under the name the code uses for it (icon caches, icon-typed fields).
typealias f_2 = androidx.compose.ui.graphics.vector.ImageVector
