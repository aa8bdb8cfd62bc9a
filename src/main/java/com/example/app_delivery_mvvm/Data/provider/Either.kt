/*
 * A result that holds either a Fail value or a Success value.
 */
package com.example.app_delivery_mvvm.Data.provider

sealed class Either<out F, out S> {
    class Fail<out F>(val value: F) : Either<F, Nothing>()
    class Success<out S>(val value: S) : Either<Nothing, S>()
}
