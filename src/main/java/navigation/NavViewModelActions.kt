package navigation

/**
 * Written new: the interface that [NavViewModel] implements, which no file declares. No compiled caller reads a member
 * of it (the navigation sheet that calls its `NavigationSheet` composable, `app/animation/layers/DestinationRenderer.kt`,
 * is out), so it has none.
 */
interface NavViewModelActions
