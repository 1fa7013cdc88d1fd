package config;

/**
 * A client's configuration, made and dropped by NoOpHolder. Written new: the first commit names it
 * and holds it nowhere, and no file reads a member of it, so it has none.
 */
public final class ClientConfig {
}
