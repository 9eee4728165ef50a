/*
 * Names four layout states: loading, empty, success and error.
 */
package com.melvovan.drararix.data;

import unnamed.nk2;

@nk2
public enum LayoutType {
    LOADING,
    EMPTY,
    SUCCESS,
    ERROR
}
