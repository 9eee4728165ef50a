/*
 * Names a six-parameter function type, inputs contravariant, result covariant, as a FunctionBase.
 */
package app.functional

import common.FunctionBase

interface Function6<in P1, in P2, in P3, in P4, in P5, in P6, out R> : FunctionBase<R>
