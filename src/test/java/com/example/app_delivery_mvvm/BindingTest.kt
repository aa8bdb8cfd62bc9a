package com.example.app_delivery_mvvm

import android.view.LayoutInflater
import androidx.appcompat.view.ContextThemeWrapper
import org.robolectric.RuntimeEnvironment
import com.example.app_delivery_mvvm.databinding.CardInvoiceBinding
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class BindingTest {
    @Test
    fun cardInvoiceInflatesThroughTheAppResources() {
        val context = ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme)
        val binding = CardInvoiceBinding.inflate(LayoutInflater.from(context))
        assertSame(binding.root, binding.cardDocuments)
    }
}
