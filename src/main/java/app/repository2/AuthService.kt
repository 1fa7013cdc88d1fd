package app.repository2

/** LoginViewModel's name for repository.AuthRepository. */
typealias AuthService = repository.AuthRepository
