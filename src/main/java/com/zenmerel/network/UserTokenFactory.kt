/*
 * Supplies the token that interceptWithHeaders adds to requests marked for authorization.
 */
package com.zenmerel.network

fun interface UserTokenFactory {
    fun createToken(): String
}
