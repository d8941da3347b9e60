package core

import kotlin.contracts.ExperimentalContracts
import kotlin.contracts.contract

/** Whether the value is null (false means it is not: callers use it as such). */
@OptIn(ExperimentalContracts::class)
fun Any?.isNull(): Boolean {
    contract { returns(false) implies (this@isNull != null) }
    return this == null
}
