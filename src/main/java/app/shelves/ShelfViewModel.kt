package app.shelves

/** A marketing card's place in the home's marketing section while its cards load. */
class ShelfViewModel
