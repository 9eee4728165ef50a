package account.binding

/**
 * The object AccountFlowHelper creates lazily (its private `lazyHelper`). Nothing calls a member of it,
 * so it has none.
 */
class Helper
