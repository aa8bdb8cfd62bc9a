/*
 * Shows a client's documents selected for payment, tinted by company, and passes one or more of
 * them to the amount-editing screen. onCreate reads the client from the intent, connects the
 * header, counters and list to view-model LiveData, then starts the view model with the back
 * action. Editing a single row and paying the checked rows both end in changeDefineAmount, which
 * finds a liquidation id before opening the next screen. The system back button and the toolbar
 * both go through runnableBack, which reopens the client's payments screen and finishes this one.
 */
package com.example.app_delivery_mvvm.ui.view.viewsRoute

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import androidx.activity.OnBackPressedCallback
import androidx.activity.viewModels
import androidx.core.app.ActivityOptionsCompat
import androidx.core.graphics.toColorInt
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.example.app_delivery_mvvm.R
import com.example.app_delivery_mvvm.common.utils.LoadingDialogUtils
import com.example.app_delivery_mvvm.common.utils.showWarningMessage
import com.example.app_delivery_mvvm.databinding.ActivityDocumentSelectedForPayBinding
import com.example.app_delivery_mvvm.domain.model.liquidationModel.ClientDomain
import com.example.app_delivery_mvvm.domain.model.liquidationModel.CxcInvoiceAndColor
import com.example.app_delivery_mvvm.domain.model.liquidationModel.CxcInvoiceDomain
import com.example.app_delivery_mvvm.ui.adapter.DocumentSelectedForPayAdapter
import com.example.app_delivery_mvvm.ui.view.viewDocument.PaymentsByClientActivity
import com.example.app_delivery_mvvm.ui.viewmodel.viewsRouteViewModel.DocumentSelectedForPayViewModel
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch

@AndroidEntryPoint
class DocumentSelectedForPayActivity : Hilt_DocumentSelectedForPayActivity() {

    private lateinit var binding: ActivityDocumentSelectedForPayBinding
    private val documentSelectedForPayViewModel: DocumentSelectedForPayViewModel by viewModels()
    private lateinit var loadingDialogUtils: LoadingDialogUtils
    /**
     * Set from the "client" extra in onCreate before any other use, and forwarded to both screens
     * this one opens.
     */
    lateinit var client: ClientDomain
    lateinit var documentSelectedForPayAdapter: DocumentSelectedForPayAdapter

    // Colores predefinidos y muy suaves para diferenciar por compañía
    val availableColors = listOf(
        "#FFFFFF".toColorInt(),    // Blanco (referencia)
        "#FFEBEE".toColorInt(),    // Rosa muy suave
        "#FFF3E0".toColorInt(),    // Naranja muy suave
        "#E8F5E8".toColorInt(),    // Verde muy suave
        "#F3E5F5".toColorInt(),    // Púrpura muy suave
        "#F1F8E9".toColorInt(),    // Verde claro suave
        "#E0F2F1".toColorInt(),    // Turquesa muy suave
        "#FFF8E1".toColorInt(),    // Amarillo muy suave
        "#FCE4EC".toColorInt(),    // Rosa claro
        "#E8EAF6".toColorInt(),    // Azul muy suave
        "#FFF9C4".toColorInt(),    // Amarillo claro suave
        "#E1F5FE".toColorInt()     // Celeste muy suave
    )

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityDocumentSelectedForPayBinding.inflate(layoutInflater)
        setContentView(binding.root)

        loadingDialogUtils = LoadingDialogUtils(this)



        // The cast throws if the extra is missing or of another type, so the launching screen must
        // pass a ClientDomain under "client".
        client = intent.getSerializableExtra("client") as ClientDomain

        // Needs binding and client already set. It registers the LiveData observers before the
        // view model's onCreate is launched, so values published during that setup still reach the
        // views.
        LoadCardData(client)

        // The view model is handed runnableBack, the same action that the back button and the
        // toolbar run.
        lifecycleScope.launch {
            documentSelectedForPayViewModel.onCreate(
                this@DocumentSelectedForPayActivity,
                client,
                runnableBack
            )
        }

        binding.btnLoadPayInvoice.setOnClickListener {
            onLoadPayInvoiceClick()
        }

        binding.toolbar.setNavigationOnClickListener {
            onToolbarBackClick()
        }

        onBackPressedDispatcher.addCallback(
            this,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    runnableBack.run()
                }
            }
        )
    }

    /**
     * Property initialisers run at construction, so this is ready before onCreate registers the
     * callbacks that use it.
     */
    private val runnableBack = Runnable { returnToPayments() }

    private fun LoadCardData(client: ClientDomain) {
        binding.tvClient.text = "${client.clieCodigo} - ${client.clieNombre.trim()}"

        documentSelectedForPayViewModel.countDocument.observe(this) { count ->
            showTotalDocument(count)
        }

        documentSelectedForPayViewModel.totalBalanceDocuments.observe(this) { balance ->
            showBalanceText(balance)
        }

        // Editing a row sends only that row's invoice, whatever its check state or company.
        documentSelectedForPayAdapter = DocumentSelectedForPayAdapter( object : DocumentSelectedForPayAdapter.ActionCallback {
                @SuppressLint("NotifyDataSetChanged")
                override fun onEdit(
                    position: Int,
                    cxcInvoice: CxcInvoiceAndColor
                ) {
                    LoadDefineAmountSelected(cxcInvoice.cxcInvoice)
                }
            }
        )

        val documentSelectedForPayRV = binding.rvDocumentPay
        documentSelectedForPayRV.layoutManager = LinearLayoutManager(documentSelectedForPayRV.context)
        documentSelectedForPayRV.adapter = documentSelectedForPayAdapter

        // Each new list is grouped and coloured again from scratch in applyInvoiceList.
        documentSelectedForPayViewModel.listCxcInvoice.observe(this) { list ->
            applyInvoiceList(list)
        }

        binding.btnCheckPay.setOnClickListener { onCheckPayClick() }

    }

    private fun onCheckPayClick() {
        LoadDefineAmountByCheck()
    }

    private fun showBalanceText(balance: String) {
        binding.tvBalance.text = balance
    }

    private fun showTotalDocument(count: Int) {
        binding.tvTotalDocument.text = count.toString()
    }

    private fun LoadDefineAmountByCheck() {
        lifecycleScope.launch {

            // If no list has been loaded yet (value is null) or no row is checked, the button does
            // nothing.
            val listChecked = documentSelectedForPayViewModel.listCxcInvoice.value
                ?.filter { it.check }

            if (listChecked.isNullOrEmpty()) {
                return@launch
            }

            // Checked rows can only be paid together when they share one company. For example,
            // rows from companies "01" and "02" give two codes, so a warning is shown and nothing
            // opens.
            val ciaCodigos = listChecked.map { it.ciaCodigo }.distinct()
            if (ciaCodigos.size > 1) {
                showWarningMessage("Hay facturas seleccionadas de compañias diferentes", this@DocumentSelectedForPayActivity)
                return@launch
            }

            changeDefineAmount(listChecked)
        }
    }

    private fun LoadDefineAmountSelected(item: CxcInvoiceDomain) {
        lifecycleScope.launch {
            changeDefineAmount(listOf(item))
        }
    }

    /**
     * Both callers pass a non-empty list, which first() requires. The liquidation id comes from
     * the first document only; the checked-rows path has already ensured that all rows belong to
     * one company.
     */
    private suspend fun changeDefineAmount(data: List<CxcInvoiceDomain>) {
        val first = data.first()

        var idLiquidacion = documentSelectedForPayViewModel.getIdLiquidationByCxcInvoice(first)

        if (idLiquidacion == 0) {
            // Sin liquidación para la factura: se usa la del cliente
            idLiquidacion = documentSelectedForPayViewModel.getIdLiquidationForInvoiceTheClient(client.clieCodigo)
        }

        val intent = Intent(this, DocumentSelectedForModifyAmountActivity::class.java)
        intent.putExtra("client", client)
        // Wrapped in an ArrayList so the list can be stored as a Serializable extra.
        intent.putExtra("listDocumentPay", ArrayList(data))
        intent.putExtra("idLiquidacion", idLiquidacion)
        startActivity(intent)
    }

    /**
     * Example: companies A, B, A, C in that order get colours 0, 1, 0, 2 of availableColors. With
     * twelve colours, a thirteenth company wraps back to white at index 0.
     */
    private fun applyInvoiceList(list: List<CxcInvoiceDomain>) {
        // Agrupar por compañía manteniendo el orden de la lista original
        val groupedInvoices = LinkedHashMap<String, ArrayList<CxcInvoiceDomain>>()

        // A repeated company reuses its existing bucket, so the keys keep first-appearance order,
        // which the colour indexes depend on.
        for (invoice in list) {
            val groupKey = invoice.ciaCodigo
            groupedInvoices.getOrPut(groupKey) { arrayListOf() }.add(invoice)
        }

        // Asignar un color a cada compañía según su orden de aparición
        val groupColorMap = groupedInvoices.keys.mapIndexed { index, groupKey ->
            groupKey to availableColors[index % availableColors.size]
        }.toMap()

        // Crear lista final con colores asignados
        val allRowInvoice = list.map { invoice ->
            val groupKey = invoice.ciaCodigo
            val color = groupColorMap[groupKey] ?: availableColors[0]

            CxcInvoiceAndColor(
                cxcInvoice = invoice,
                color = color
            )
        }

        // Mantener el orden original, NO reordenar
        documentSelectedForPayAdapter.set(allRowInvoice)
    }

    private fun onToolbarBackClick() {
        runnableBack.run()
    }



    /**
     * Starts a new PaymentsByClientActivity for the client with a slide animation, then finishes,
     * so this screen does not stay on the back stack.
     */
    private fun returnToPayments() {
        val intent = Intent(this, PaymentsByClientActivity::class.java)
        val options = ActivityOptionsCompat.makeCustomAnimation(this, R.anim.slide_in_left, R.anim.slide_out_right)
        intent.putExtra("client", client)
        startActivity(intent, options.toBundle())
        finish()
    }

    /**
     * The loading dialog is shown before loadCxcFromApi suspends and dismissed after it returns.
     */
    private fun onLoadPayInvoiceClick() {
        lifecycleScope.launch {
            loadingDialogUtils.showLoading("Consultando facturas...")

            documentSelectedForPayViewModel.loadCxcFromApi( this@DocumentSelectedForPayActivity, client.clieCodigo)

            loadingDialogUtils.dismissLoading()
        }
    }


}
