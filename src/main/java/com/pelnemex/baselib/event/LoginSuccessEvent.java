/*
 * Empty serializable event class with no fields; only its type carries meaning.
 */
package com.pelnemex.baselib.event;

import java.io.Serializable;

import unnamed.Keep;

@Keep
public final class LoginSuccessEvent implements Serializable {
}
