package app.shelves

/**
 * A marketing card's place in the home's marketing section while its cards load (HomeViewModel makes three): the first
 * commit's EmptyShelfBinder, which app/home/marketing/LazyItemRenderer.kt draws as a placeholder card.
 */
typealias ShelfViewModel = EmptyShelfBinder
