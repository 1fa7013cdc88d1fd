package auth

/** ServiceProvider's name for repository.AuthRepository. */
typealias AuthRepository = repository.AuthRepository
