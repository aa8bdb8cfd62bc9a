package com.example.app_delivery_mvvm.domain.exception

/** Holder of the error a view model has to show; the screens read none yet. */
class ErrorMessageShow
