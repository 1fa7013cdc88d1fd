package app.runtime

/** The key KeyHolder holds; holders compare and hash by it. */
interface AudioDataKey
