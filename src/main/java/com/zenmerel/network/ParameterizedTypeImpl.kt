/*
 * Builds a ParameterizedType by hand so Gson can be asked for a generic type at run time, as the
 * response converter does for Success and ApiError. Null or primitive arguments fail at
 * construction.
 */
package com.zenmerel.network

import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import java.util.Objects

class ParameterizedTypeImpl(
    private val ownerType: Type? = null,
    private val rawType: Type,
    private val typeArguments: Array<Type>
) : ParameterizedType {
    init {
        typeArguments.forEach {
            Objects.requireNonNull(it, "typeArgument == null")
            require(!(it is Class<*> && it.isPrimitive))
        }
    }

    override fun getOwnerType(): Type? {
        return ownerType
    }

    override fun getRawType(): Type {
        return rawType
    }

    override fun getActualTypeArguments(): Array<Type> {
        // Returns a copy, so callers cannot change the stored arguments.
        return typeArguments.clone()
    }
}
