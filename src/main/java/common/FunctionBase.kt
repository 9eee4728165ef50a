package common

/**
 * Base of the function interfaces app.functional.Function0..Function12: a function that returns R.
 */
interface FunctionBase<out R>
