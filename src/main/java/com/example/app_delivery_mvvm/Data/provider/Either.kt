package com.example.app_delivery_mvvm.Data.provider

/** The result of a call that can fail: Fail holds the error, Success the value. */
sealed class Either<out F, out S> {
    class Fail<out F>(val value: F) : Either<F, Nothing>()
    class Success<out S>(val value: S) : Either<Nothing, S>()
}
