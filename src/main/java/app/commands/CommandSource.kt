package app.commands

/**
 * Where the commands that a remote command handler sends come from.
 */
interface CommandSource
