package account.binding

/**
 * The object AccountFlowHelper creates lazily (its private `lazyHelper`). The first commit does not
 * hold this class and nothing calls a member of it, so it has none.
 */
class Helper
