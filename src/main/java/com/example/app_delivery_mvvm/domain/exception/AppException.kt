package com.example.app_delivery_mvvm.domain.exception

sealed class AppException(message: String?) : Exception(message) {
    /** The server could not be reached or answered with an error. */
    class ApiException(message: String?) : AppException(message)
}
