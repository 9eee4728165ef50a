package coupon

import payment.api.ParamsApiClient

/** The coupon requests' client (/v2/transactions/coupon-check, coupon-confirm): the payment host and its default params. */
class CouponDefaultState : ParamsApiClient()
