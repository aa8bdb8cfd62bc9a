/*
 * The app's failures; ApiException carries only a message, which may be null.
 */
package com.example.app_delivery_mvvm.domain.exception

sealed class AppException(message: String?) : Exception(message) {
    class ApiException(message: String?) : AppException(message)
}
