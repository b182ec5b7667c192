/*
 * Holds a top id and a second id, each -1 unless given.
 */
package com.zenmerel.zenmerel.theater.viewmodel

data class CategoryWrapper(val topId: Int = -1, val secondId: Int = -1)
