package app.profile5

/** The user profile's repository under the name that AppModule imports. */
typealias UserRepository = UserProfileRepository
