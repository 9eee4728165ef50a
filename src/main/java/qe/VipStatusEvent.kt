package qe

/** Posted on the event bus when the user's VIP status changes. */
class VipStatusEvent
