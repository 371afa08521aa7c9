package app.ads.config

/**
 * Config group "d" of the remote config (BookConfig.typeD); nothing reads its fields, so it names none.
 */
class CardGroup
