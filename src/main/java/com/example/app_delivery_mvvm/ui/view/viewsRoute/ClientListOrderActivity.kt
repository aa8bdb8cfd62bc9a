/*
 * Drives one client's visit screen on a delivery route: it lists the client's documents, shows
 * package, document and money totals, and offers document, payment, printing, history and location
 * actions. onCreate resolves the client, either from GlobalDataProvider.selectClient or by a
 * blocking view-model lookup with the intent extras, then wires observers and back handling. Each
 * onResume reloads view-model data and the visit state that decides which bottom buttons are
 * enabled. The location path runs checkLocationPermission, then the provider check, then a
 * one-shot fused fix, then a map confirmation dialog that hands off to saveClientLocation. The
 * internal runnables and dialogs are handed to the flow functions launched from buttons and menus,
 * and every navigation away finishes this activity.
 */
package com.example.app_delivery_mvvm.ui.view.viewsRoute

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.location.LocationManager
import android.os.Bundle
import android.provider.Settings
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.Gravity
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.Button
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.PopupMenu
import android.widget.TextView
import android.widget.Toast
import androidx.activity.OnBackPressedCallback
import androidx.activity.viewModels
import androidx.appcompat.app.AlertDialog
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.core.widget.NestedScrollView
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.example.app_delivery_mvvm.Data.provider.GlobalDataProvider
import com.example.app_delivery_mvvm.R
import com.example.app_delivery_mvvm.common.utils.ButtonClickManager
import com.example.app_delivery_mvvm.common.utils.showSuccessMessage
import com.example.app_delivery_mvvm.common.utils.showWarningMessage
import com.example.app_delivery_mvvm.databinding.ActivityClientListOrderBinding
import com.example.app_delivery_mvvm.domain.model.liquidationModel.ClientDomain
import com.example.app_delivery_mvvm.domain.model.liquidationModel.CxcInvoiceDomain
import com.example.app_delivery_mvvm.domain.model.liquidationModel.HistoryDocumentDomain
import com.example.app_delivery_mvvm.domain.model.liquidationModel.InvoiceDetailDomain
import com.example.app_delivery_mvvm.domain.model.liquidationModel.InvoiceDomain
import com.example.app_delivery_mvvm.domain.model.liquidationModel.ItemOptionDomain
import com.example.app_delivery_mvvm.domain.model.liquidationModel.ReturnDomain
import com.example.app_delivery_mvvm.ui.adapter.DocumentDetailAdapter
import com.example.app_delivery_mvvm.ui.adapter.HistoryAdapter
import com.example.app_delivery_mvvm.ui.adapter.ListDocumentAdapter
import com.example.app_delivery_mvvm.ui.interfaces.OnPopupMenuClickListener
import com.example.app_delivery_mvvm.ui.view.viewDocument.DocumentPartialActivity
import com.example.app_delivery_mvvm.ui.view.viewDocument.PaymentsByClientActivity
import com.example.app_delivery_mvvm.ui.view.viewDocument.PrintInvoiceActivity
import com.example.app_delivery_mvvm.ui.viewmodel.viewsRouteViewModel.ClientListOrderViewModel
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationResult
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.Priority
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.MapView
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MapStyleOptions
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.button.MaterialButton
import dagger.hilt.android.AndroidEntryPoint
import io.sentry.Sentry
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking

/**
 * Hilt entry point so that viewModels() can supply the injected ClientListOrderViewModel; the
 * activity itself is the click listener passed to the document adapter and the popup menus.
 */
@AndroidEntryPoint
class ClientListOrderActivity : Hilt_ClientListOrderActivity(),
    OnDocumentClickListener,
    OnOptionClickListener,
    OnPopupMenuClickListener,
    OnMapReadyCallback {

    /**
     * Inflated in onCreate before any other member touches the views; every later UI update goes
     * through it.
     */
    private lateinit var binding: ActivityClientListOrderBinding
    private val clientListOrderViewModel: ClientListOrderViewModel by viewModels()
    /**
     * Must be assigned before onResume and the runnables read it; if onCreate cannot assign it,
     * the first read throws inside onCreate's try, and the catch sends the user back.
     */
    lateinit var client: ClientDomain
    private lateinit var documentDetailAdapter: DocumentDetailAdapter
    private lateinit var listDocumentAdapter: ListDocumentAdapter
    /**
     * Non-null only while a location dialog exists; assignCurrentLocationToClient uses it to
     * refuse a second dialog, and the dismiss listener clears it.
     */
    internal var locationDialog: AlertDialog? = null
    /**
     * Shared by the detail and history sheets; each call replaces it with a new BottomSheetDialog,
     * so it refers only to the most recent sheet.
     */
    private lateinit var dialog: BottomSheetDialog
    private lateinit var fusedLocationDelivery: FusedLocationProviderClient
    private var googleMap: GoogleMap? = null

    /**
     * Keyed by menu item id, it blocks repeated taps on the location and payment items while their
     * flow runs; the flows receive it and the MenuItem, so releasing the lock is up to them.
     */
    private val buttonClickManager = ButtonClickManager()
    /**
     * Plain return to the route list with the slide transition and no intent flags; used by the
     * toolbar arrow, the system back press, a failed onCreate and a missing visit record.
     */
    private val runnableBack = Runnable {
        startActivity(
            Intent(this, RouteVisitsActivity::class.java),
            GlobalDataProvider.slideScreens(this).toBundle()
        )
        finish()
    }

    /**
     * Run after a visit is finished: SINGLE_TOP plus CLEAR_TOP brings back an existing
     * RouteVisitsActivity and drops everything above it instead of stacking a new copy. It reads
     * client.clieNombre, so client must already be set.
     */
    internal val runnable = Runnable {
        val intent= Intent(this, RouteVisitsActivity::class.java)
        intent.apply { flags = Intent.FLAG_ACTIVITY_SINGLE_TOP or Intent.FLAG_ACTIVITY_CLEAR_TOP }
        showSuccessMessage("Visita a ${client.clieNombre} Finalizada",this)
        startActivity(intent,GlobalDataProvider.slideScreens(this).toBundle())
        finish()
    }

    /**
     * Same navigation as runnable, with the cancellation message instead of the finish message.
     */
    internal val runnableCancelVisit = Runnable {
        val intent= Intent(this, RouteVisitsActivity::class.java)
        intent.apply { flags = Intent.FLAG_ACTIVITY_SINGLE_TOP or Intent.FLAG_ACTIVITY_CLEAR_TOP }
        showSuccessMessage("Visita a ${client.clieNombre} Cancelada",this)
        startActivity(intent,GlobalDataProvider.slideScreens(this).toBundle())
        finish()
    }

    /**
     * Opens the payments screen with the current client as an extra and closes this screen; no
     * transition bundle is passed here, unlike the route navigations.
     */
    internal val runnableSelectedForPay = Runnable {
        val intent = Intent(this, PaymentsByClientActivity::class.java)
        intent.putExtra("client", client)
        startActivity(intent)
        finish()
    }

    /**
     * Both are rebuilt on every emission of listHistory while a history sheet is open.
     */
    private lateinit var historyDocumentAdapter: HistoryAdapter
    private lateinit var recyclerHistory: RecyclerView

    /**
     * Asks for permission only when neither fine nor coarse location is granted; with either one
     * granted it checks that a provider is on. If no provider is on, it only opens the system
     * settings, so the user has to trigger the action again after coming back.
     */
    internal fun checkLocationPermission() {
        if (ContextCompat.checkSelfPermission(
                this,
                Manifest.permission.ACCESS_FINE_LOCATION
            ) != PackageManager.PERMISSION_GRANTED &&
            ContextCompat.checkSelfPermission(
                this,
                Manifest.permission.ACCESS_COARSE_LOCATION
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            // Its result comes back through onRequestPermissionsResult, which calls this method
            // again on success.
            requestLocationPermission()
        } else {
            if (isLocationEnabled()) {
                getCurrentLocation()
            } else {
                showWarningMessage("Activa la ubicación en los ajustes", this)
                startActivity(Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS))
            }
        }
    }

    /**
     * Gets a single position by starting continuous updates and stopping them from the callback
     * after the first usable fix.
     */
    private fun getCurrentLocation() {
        // Asks for high accuracy, with updates every 5000 ms until the first fix arrives.
        val locationRequest = LocationRequest.Builder(
            Priority.PRIORITY_HIGH_ACCURACY,
            5000 // Intervalo de actualización en milisegundos
        ).build()

        // A result whose lastLocation is null is ignored and updates keep running; the first
        // non-null location is handed on and the callback removes itself, so at most one dialog is
        // triggered per request.
        val locationCallback = object : LocationCallback() {
            override fun onLocationResult(locationResult: LocationResult) {
                locationResult.lastLocation?.let { location ->
                    val latitud = location.latitude
                    val longitud = location.longitude
                    assignCurrentLocationToClient(latitud, longitud)

                    // Detener actualizaciones de ubicación después de obtener la primera ubicación
                    fusedLocationDelivery.removeLocationUpdates(this)
                }
            }
        }

        // Verificar permisos antes de solicitar actualizaciones de ubicación
        if (ContextCompat.checkSelfPermission(
                this,
                Manifest.permission.ACCESS_FINE_LOCATION
            ) != PackageManager.PERMISSION_GRANTED &&
            ContextCompat.checkSelfPermission(
                this,
                Manifest.permission.ACCESS_COARSE_LOCATION
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            // Reached only if permission disappeared after checkLocationPermission; nothing is
            // shown to the user and no updates are requested.
            return
        }

        // Solicitar actualizaciones de ubicación
        fusedLocationDelivery.requestLocationUpdates(
            locationRequest,
            locationCallback,
            null
        )
    }

    /**
     * Shows a non-cancelable dialog with the coordinates and a map preview, and passes them to
     * saveClientLocation only when Asignar is pressed. Exceptions while building the dialog are
     * reported to Sentry and shown as a warning.
     */
    @Suppress("DEPRECATION")
    private fun assignCurrentLocationToClient(latitud: Double, longitud: Double) {
        try {
                // Either component being exactly 0.0 counts as no fix; for example latitude 0.0
                // with longitude -79.5 is rejected even though it is a real point.
                if (latitud == 0.0 || longitud == 0.0) {
                    showWarningMessage("Su ubicación no está activa",this)
                    return
                }

                // Evitar la creación de múltiples diálogos
                if (locationDialog?.isShowing == true) {
                    return
                }

                val dialogView = LayoutInflater.from(this)
                    .inflate(R.layout.assigning_location_to_client, null)

                //region "Bind Location"
                val txtTitle: TextView = dialogView.findViewById(R.id.txtTitle)
                val tvLatitud: TextView = dialogView.findViewById(R.id.tvLatitud)
                val tvLongitud: TextView = dialogView.findViewById(R.id.tvLongitud)
                val mapContainer: FrameLayout = dialogView.findViewById(R.id.map)
                val btnAceptar: Button = dialogView.findViewById(R.id.btnAceptar)
                val btnCancel: Button = dialogView.findViewById(R.id.btnCancel)
                //endregion

                clientListOrderViewModel.updateLocation(latitud,longitud)

                //region "set text views"
                btnAceptar.text = "Asignar"
                btnCancel.text = "Cancelar"
                txtTitle.text = "Asignar ubicación actual:"
                tvLatitud.text = "Latitud: $latitud"
                tvLongitud.text = "Longitud: $longitud"
                //endregion

                val mapView = MapView(this)
                // A MapView created in code does not follow the activity lifecycle by itself, so
                // this method forwards onCreate, onResume and onDestroy to it by hand.
                mapContainer.addView(mapView)

                val dialog = AlertDialog.Builder(this)
                    .setView(dialogView)
                    .setCancelable(false)
                    .create()

                // Stored before show() so that the duplicate guard above sees it immediately.
                locationDialog = dialog.apply {
                    setCanceledOnTouchOutside(false)
                    window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                }

                // onCreate must reach the MapView before getMapAsync and before onResume, or the
                // map never renders.
                mapView.onCreate(null)
                // The callback runs once the map is ready. A style or marker error is caught here,
                // so the dialog stays usable without a styled map.
                mapView.getMapAsync { dialogGoogleMap ->
                    try {

                        // Asignar el mapa personalizado
                        val styleOptions =
                            MapStyleOptions.loadRawResourceStyle(this, R.raw.style_map)
                        dialogGoogleMap.setMapStyle(styleOptions)

                        // Turning on the my-location layer without either permission throws a
                        // SecurityException, so it is enabled only when one is granted.
                        if (ContextCompat.checkSelfPermission(
                                this,
                                Manifest.permission.ACCESS_FINE_LOCATION
                            ) == PackageManager.PERMISSION_GRANTED ||
                            ContextCompat.checkSelfPermission(
                                this,
                                Manifest.permission.ACCESS_COARSE_LOCATION
                            ) == PackageManager.PERMISSION_GRANTED
                        ) {
                            dialogGoogleMap.isMyLocationEnabled = true
                        }
                        dialogGoogleMap.uiSettings.isZoomControlsEnabled = true
                        dialogGoogleMap.mapType = GoogleMap.MAP_TYPE_NORMAL
                        val latLng = LatLng(latitud, longitud)
                        dialogGoogleMap.addMarker(
                            MarkerOptions().position(latLng).title("Ubicación actual")
                        )
                        // Zoom 18 centers the camera on the fix at street level.
                        dialogGoogleMap.moveCamera(
                            CameraUpdateFactory.newLatLngZoom(latLng, 18f)
                        )
                    } catch (e: Exception) {
                        Sentry.captureException(e)
                        showWarningMessage("Error al configurar el mapa: ${e.message}",this)
                    }
                }


                // Cancelar saves nothing; dismissing also triggers the dismiss listener below.
                btnCancel.setOnClickListener {
                    mapView.onDestroy()
                    locationDialog?.dismiss()
                }

                // The save runs in a coroutine tied to the activity lifecycle, and the MapView is
                // passed along so the flow can work with it.
                btnAceptar.setOnClickListener {
                    lifecycleScope.launch {
                        saveClientLocation(
                            activity = this@ClientListOrderActivity,
                            latitud = latitud,
                            longitud = longitud,
                            mapView = mapView
                        )
                    }
                }

                // Clearing the field here is what allows the next location request to open a new
                // dialog.
                locationDialog?.setOnDismissListener {
                    mapView.onDestroy()
                    locationDialog = null
                }
                // The dialog is shown first, then the map is resumed so it starts drawing inside a
                // visible window.
                locationDialog?.show()
                mapView.onResume()
            } catch (e: Exception) {
                // Covers inflation and view lookups; errors inside the map callback are handled
                // separately above.
                Sentry.captureException(e)
                showWarningMessage("Error al asignar la ubicación: ${e.message}",this)
            }
        }

    /**
     * When the system says a rationale is due, meaning an earlier request was refused, only a
     * message is shown. Otherwise fine and coarse are requested together with request code 0,
     * which onRequestPermissionsResult matches.
     */
    private fun requestLocationPermission() {
        if (ActivityCompat.shouldShowRequestPermissionRationale(
                this, Manifest.permission.ACCESS_FINE_LOCATION
            )
        ) {
            showWarningMessage("Ve a ajustes y acepta los permisos",this)
        } else {
            ActivityCompat.requestPermissions(
                this,
                arrayOf(
                    Manifest.permission.ACCESS_FINE_LOCATION,
                    Manifest.permission.ACCESS_COARSE_LOCATION
                ),
                0
            )
        }
    }

    /**
     * Either GPS or the network provider being on is enough for the fused client to be tried.
     */
    private fun isLocationEnabled(): Boolean {
        val locationManager = getSystemService(LOCATION_SERVICE) as LocationManager
        return locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER) ||
                locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)
    }

    /**
     * Lists receivable documents in a non-cancelable AlertDialog and lets the user go on to
     * bottomSheetConfirmFlow. Each row is type and code, both trimmed, then the due date: factTipo
     * "FC " and factCodigo " 12" become "FC12 - " followed by factVence. An empty list shows a
     * count of 0 and no rows, and Finalizar still continues.
     */
    fun bottomSheetMandatoryCollection(cxc: List<CxcInvoiceDomain>) {
        val view = LayoutInflater.from(this).inflate(R.layout.bottom_sheet_simple_list, null)

        val listContainer = view.findViewById<LinearLayout>(R.id.listContainer)
        val totalCount = view.findViewById<TextView>(R.id.txtTotalCount)
        val btnCancel = view.findViewById<Button>(R.id.btnCancelar)
        val btnFinish = view.findViewById<MaterialButton>(R.id.btnFinalizar)

        // Lista de documentos por cobrar
        val items = cxc.map { "${it.factTipo.trim()}${it.factCodigo.trim()} - ${it.factVence}" }
        // Asignar total
        totalCount.text = items.size.toString()

        // Agregar items dinámicamente
        for (item in items) {
            val textView = TextView(this)
            textView.text = item
            textView.textSize = 16f
            // These padding values are raw pixels, not dp.
            textView.setPadding(16, 8, 16, 8)
            textView.gravity = Gravity.CENTER_HORIZONTAL
            textView.setTextColor(ContextCompat.getColor(this, R.color.lithgRedColor))
            listContainer.addView(textView)
        }

        val alertDialog = AlertDialog.Builder(this)
            .setView(view)
            .setCancelable(false)
            .create()
            .apply {
                setCanceledOnTouchOutside(false)
                window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            }

        btnCancel.setOnClickListener {
            alertDialog.dismiss()
        }

        // The dialog is closed before the flow starts, so the flow never runs with this dialog
        // still on screen.
        btnFinish.setOnClickListener {
            alertDialog.dismiss()
            lifecycleScope.launch {
                bottomSheetConfirmFlow(this@ClientListOrderActivity)
            }
        }

        alertDialog.show()
    }

    /**
     * The whole setup is inside one try: any exception is sent to Sentry and the user is returned
     * to the route list.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        try {
            super.onCreate(savedInstanceState)
            binding = ActivityClientListOrderBinding.inflate(layoutInflater)
            setContentView(binding.root)

            // Cargar cliente
            if (GlobalDataProvider.selectClient == null) {
                // The lookup is awaited, so client is set before it is read; a null result leaves
                // it unassigned. Blank strings stand in for missing extras.
                runBlocking {
                    clientListOrderViewModel.getClient(
                        intent.getStringExtra("cia_codigo") ?: "",
                        intent.getStringExtra("clie_codigo") ?: ""
                    )?.let { client = it }
                }
            } else {
                // The globally selected client takes precedence; the intent extras are read only
                // when no selection exists.
                client = GlobalDataProvider.selectClient!!
            }

            // Needed by getCurrentLocation; it is created before any menu action can reach the
            // location path.
            fusedLocationDelivery =
                LocationServices.getFusedLocationProviderClient(this)

            setSupportActionBar(binding.toolbar)

            // Registers the summary-card observers before the adapter and list observers.
            ObserverData()

            // Starts empty and is filled by the listDocument observer; visitClient is read from
            // the client once, at creation.
            listDocumentAdapter = ListDocumentAdapter(emptyList(), client.visitClient, this, this)
            binding.invoiceRView.setLayoutManager(LinearLayoutManager(this))
            binding.invoiceRView.adapter = listDocumentAdapter

            // distinctBy keeps the first document for each movSecuencia, then a stable sort by
            // ciaCodigo keeps their order within a company. For example, [A(seq 1, cia 2), B(seq
            // 1, cia 1), C(seq 2, cia 1)] becomes [A, C] and then [C, A].
            clientListOrderViewModel.listDocument.observe(this) { documents ->
                // Eliminar duplicados
                val uniqueDocuments = documents!!
                    .distinctBy { it.movSecuencia }
                    .sortedBy { it.ciaCodigo }

                // Cargar detalles de las facturas faltantes de forma asincrónica
                uniqueDocuments.forEach { document ->
                    if (clientListOrderViewModel.shouldFetch(document)) {
                        // Each missing detail fetch runs in its own coroutine; the list below is
                        // updated right away with the data at hand rather than waiting for these
                        // fetches.
                        lifecycleScope.launch {
                            clientListOrderViewModel.fetchDocumentDetails(document)
                        }
                    }
                }

                // Actualizar la lista en el adaptador
                listDocumentAdapter.updateList(uniqueDocuments)
            }

            // Scrolling down hides the bottom buttons and scrolling up shows them; an event with
            // no vertical change leaves them as they are.
            binding.nestedContent.setOnScrollChangeListener(
                NestedScrollView.OnScrollChangeListener { _, _, scrollY, _, oldScrollY ->
                    if (scrollY > oldScrollY) {
                        binding.buttoms.contentButtoms.visibility = View.GONE
                    } else if (scrollY < oldScrollY) {
                        binding.buttoms.contentButtoms.visibility = View.VISIBLE
                    }
                }
            )

            // Opens the detail screen on its own only when GlobalDataProvider.routeOrDetail is set
            // and the document still needs delivering. An item counts as fully delivered when
            // cantidadEntregada equals itemCantidad minus cantidadDevolver, for example 10
            // ordered, 2 to return and 8 delivered. The isNullOrEmpty check comes first because
            // all() on an empty list is true.
            clientListOrderViewModel.document.observe(this) { document ->
                if (document != null && GlobalDataProvider.routeOrDetail) {
                    if (!document.detailList.isNullOrEmpty()) {
                        val isEntregadoCompleto = document.detailList?.all { item ->
                            item.cantidadEntregada == item.itemCantidad - item.cantidadDevolver
                        } ?: false
                        if (!document.devolucion && !isEntregadoCompleto && !document.entrega && document.docLiquidation?.entregar == true) {
                            val intent = Intent(this, ClientDocumentDetailActivity::class.java)
                            intent.putExtra("document", document)
                            intent.putExtra("client", client)
                            startActivity(intent)
                            finish()
                        }
                    }
                }
            }

            // The toolbar arrow and the system back press both go through runnableBack, so neither
            // simply pops this activity.
            binding.toolbar.setNavigationOnClickListener { runnableBack.run() }

            onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    runnableBack.run()
                }
            })
        } catch (e: Exception) {
            // Also catches the uninitialized client when the lookup returned null.
            Sentry.captureException(e)
            runnableBack.run()
        }
    }

    /**
     * Puts the buttons in a loading state; LoadClient later sets the real enabled states and hides
     * the progress indicator.
     */
    private fun onEnableButtoms(enable: Boolean) {
        binding.buttoms.btnLeft.text = getString(R.string.cancelVisit)
        binding.buttoms.btnRight.text = getString(R.string.FinishVisit)
        binding.buttoms.btnLeft.isEnabled = enable
        binding.buttoms.btnRight.isEnabled = enable
        binding.progressIndicator.visibility = View.VISIBLE
    }

    /**
     * Reads the visit record to decide which buttons may act. inicioFin enables both buttons and
     * enviada blocks finishing: with inicioFin true and enviada true, Cancel works and Finish
     * stays disabled.
     */
    private suspend fun LoadClient(client: ClientDomain) {

        binding.buttoms.btnLeft.setBackgroundColor(Color.parseColor("#CC3B3B"))

        binding.buttoms.btnLeft.text = getString(R.string.cancelVisit)

        // Without a visit record the screen leaves, and the buttons stay in the disabled, loading
        // state set by onEnableButtoms.
        val visitClient = clientListOrderViewModel.getVisitClient(
            client.ciaCodigo,
            client.clieCodigo
        ) ?: run {
            runnableBack.run()
            return
        }

        val isQueued = visitClient.enviada
        val isAllowed = visitClient.inicioFin

        // Configurar estados de los botones
        binding.buttoms.btnLeft.isEnabled = isAllowed

        binding.buttoms.btnRight.isEnabled = !isQueued && isAllowed
        binding.buttoms.btnRight.text = getString(R.string.FinishVisit)

        binding.toolbar.title = client.clieNombre.trim()
        binding.toolbar.subtitle = GlobalDataProvider.titleLiquidation

        // Listeners are set again on every resume and replace the earlier ones, so each tap
        // launches exactly one flow with the current client.
        binding.buttoms.btnRight.setOnClickListener {
            lifecycleScope.launch {
                finishVisitFlow(
                    activity = this@ClientListOrderActivity,
                    client = client,
                )
            }
        }
        binding.buttoms.btnLeft.setOnClickListener {
            lifecycleScope.launch {
                cancelVisitFlow(
                    activity = this@ClientListOrderActivity,
                    client = client
                )
            }
        }

        // Hidden only on the success path; the early return above leaves the indicator showing.
        binding.progressIndicator.visibility = View.GONE
    }

    /**
     * Inflates the menu and recolors the location item's title with a span over the whole text; if
     * the item is missing, findItem returns null and the title is left alone. Returning true shows
     * the menu.
     */
    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menuInflater.inflate(R.menu.options_client_from_list_order, menu)
        // Cambiar el color del texto del ítem "btnLocation"
        val menuItem = menu?.findItem(R.id.btnLocation)
        val spannableTitle = SpannableString(getString(R.string.editLocate)).apply {
            setSpan(
                ForegroundColorSpan(ContextCompat.getColor(this@ClientListOrderActivity, R.color.darkFigma)),
                0,
                length,
                Spannable.SPAN_INCLUSIVE_INCLUSIVE
            )
        }
        menuItem?.title = spannableTitle

        return true
    }



    /**
     * Order matters: a delivered document, or one marked as not to deliver, goes to payment before
     * the return check. So a document with entrega true is paid even if it is also marked as
     * returned.
     */
    override fun onDocumentClick(item: InvoiceDomain) {
        if (item.entrega || item.docLiquidation?.entregar == false) {
            OnLoadPayInvoice(item)
        } else if (item.devolucion) {
            showWarningMessage("Esta Factura esta devuelta",this)
        } else {
            val intent = Intent(this, ClientDocumentDetailActivity::class.java)
            intent.putExtra("document", item)
            intent.putExtra("client", client)
            startActivity(intent)
            finish()
        }
    }

    /**
     * Payment needs at least one linked receivable; without one, only a warning is shown.
     */
    private fun OnLoadPayInvoice(document: InvoiceDomain) {
        if (document.cxcFacturas.isNullOrEmpty()) {
            showWarningMessage("No se a encontrado una relacion de cobro para esta Factura",this)
            return
        }

        lifecycleScope.launch {
            payInvoiceFlow(document,this@ClientListOrderActivity)
        }
    }

    /**
     * Shows the same toast whatever option was clicked.
     */
    override fun onOptionClick(item: ItemOptionDomain) {
        Toast.makeText(this, getString(R.string.listDocument), Toast.LENGTH_SHORT).show()
    }

    /**
     * Both actions are guarded against double taps by the item id and have the item disabled
     * before their flow starts. The method returns true for every item, including ids it does not
     * handle.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.btnLocation -> {
                if (buttonClickManager.isProcessing(item.itemId)) return true

                buttonClickManager.setProcessing(item.itemId, true)
                item.isEnabled = false

                lifecycleScope.launch {
                    locationClickFlow(buttonClickManager,item,this@ClientListOrderActivity)
                }
            }

            R.id.btnPayment -> {
                if (buttonClickManager.isProcessing(item.itemId)) return true

                buttonClickManager.setProcessing(item.itemId, true)
                item.isEnabled = false

                lifecycleScope.launch {
                    paymentClickFlow(buttonClickManager,item,this@ClientListOrderActivity)
                }
            }

            else -> null
        }
        return true

    }

    /**
     * Builds a per-document popup. Print is enabled only when the loaded configuration allows
     * printing; a configuration that is still null leaves it disabled.
     */
    override fun onPopupMenuClick(item: InvoiceDomain, view: View) {
        val popup = PopupMenu(this, view)
        popup.menuInflater.inflate(R.menu.document_menu, popup.menu)

        // Verificar si la impresión está permitida
        val configurationUser = clientListOrderViewModel.configurationUser.value
        val printItem = popup.menu.findItem(R.id.btnPrint)
        printItem.isEnabled = configurationUser?.allowDocumentPrinting == true

        popup.setOnMenuItemClickListener { menuItem ->
            when (menuItem.itemId) {
                R.id.btnPrint -> {
                    // Printing opens the invoice view (true) only for a delivered document that
                    // was not returned.
                    if (item.entrega && !item.devolucion) {
                        LoadViewPrint(item, true)
                    } else {
                        showWarningMessage(getString(R.string.isDocumentNoPrint), this)
                    }
                    true
                }

                R.id.btnDetail -> {
                    if (!item.detailList.isNullOrEmpty()) {
                        // Passes the document's own detail list and code to the read-only detail
                        // sheet.
                        showBottomSheet(item.detailList!!, item.movCodigo)
                    } else {
                        showWarningMessage(getString(R.string.noDetailThatShow),this)
                    }
                    true
                }
                R.id.btnHistory -> {
                    // The sheet loads the history asynchronously and opens after its observer is
                    // registered.
                    showBottomSheetHistory(item)
                    true
                }
                else -> false
            }
        }
        popup.show()
    }

    /**
     * Matches request code 0 from requestLocationPermission and looks only at the first result,
     * which is the fine-location entry in that request. On success it goes through
     * checkLocationPermission again so the provider check and the fix follow.
     */
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode == 0) {
            if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                checkLocationPermission()
            } else {
                showWarningMessage("Permiso de ubicación denegado", this)
            }
        }
    }

    /**
     * Runs on every return to the screen: the buttons are disabled, the view model reloads for the
     * client, and then LoadClient sets the visit state, all in sequence in one coroutine.
     */
    override fun onResume() {
        super.onResume()
        lifecycleScope.launch {
            onEnableButtoms(false)
            clientListOrderViewModel.onCreate(this@ClientListOrderActivity,client)
            LoadClient(client)
        }

    }

    /**
     * Opens the print screen for the document and finishes this one; a caller passes true to show
     * the invoice and false to show the delivery.
     */
    private fun LoadViewPrint(item: InvoiceDomain, invoiceOrDelivery: Boolean) {
        val intent = Intent(this, PrintInvoiceActivity::class.java).apply {
            putExtra("codigo", item.movCodigo) // Pasar el código al activity
            putExtra("clie_codigo", client.clieCodigo) // Pasar el código al activity
            putExtra("cia_codigo", item.ciaCodigo) // Pasar el código al activity
            putExtra(
                "invoiceOrDelivery",
                invoiceOrDelivery
            ) // true, carga la factura | false, carga la entrega
        }
        startActivity(intent,GlobalDataProvider.slideScreens(this).toBundle())
        finish()
    }

    /**
     * Opens the partial-document screen for a return, with the finish flag set to true, and closes
     * this screen.
     */
    private fun LoadReturnDocument(document: InvoiceDomain, client: ClientDomain, item: ReturnDomain) {
        val intent = Intent(this, DocumentPartialActivity::class.java).apply {
            putExtra("document", document)
            putExtra("client", client)
            putExtra("returnDocument", item)
            putExtra("finish", true)
        }
        startActivity(intent)
        finish()
    }

    /**
     * Binds the summary card. A null total shows as 0.00 formatted by the shared decimal format,
     * with a leading dollar sign.
     */
    private fun ObserverData() {

        clientListOrderViewModel.countPackage.observe(this) {
            binding.cardAnnoyen.tvPackageCount.text = "$it"
        }

        clientListOrderViewModel.countDocument.observe(this) {
            binding.cardAnnoyen.tvInvoiceCount.text = "$it"
        }

        clientListOrderViewModel.totalDocument.observe(this) {
            binding.cardAnnoyen.tvTotal.text = "$${GlobalDataProvider.continueDecimalFormat.format(it ?: 0.00)}"
        }
    }

    /**
     * Handles a history entry for a document: with no invoice it does nothing. An entry already
     * printed only shows a message. Otherwise E opens the delivery print view, and DP or DC load
     * the return record and open the partial-document screen. Any other action code is ignored.
     */
    internal fun onHistoryDocument(item: HistoryDocumentDomain,invoice: InvoiceDomain?){

        if (invoice==null) return

        when (item.accion) {
            "E" -> {
                if (item.print) messageDocumentPrint(invoice.movCodigo, "Entrega") else LoadViewPrint(invoice,false)
            }

            "DP" -> {
                if (item.print) messageDocumentPrint(invoice.movCodigo, "Devolucion Parcial")
                else lifecycleScope.launch {
                    // The return record is looked up by the entry's identificador before
                    // navigating, so this runs in a coroutine.
                    val returnDocument=clientListOrderViewModel.LoadReturnDocument(item.identificador,invoice)
                    LoadReturnDocument(invoice,client,returnDocument)
                }
            }

            "DC" -> {
                if (item.print) messageDocumentPrint(invoice.movCodigo, "Devolucion Completa")
                else lifecycleScope.launch {
                    val returnDocument=clientListOrderViewModel.LoadReturnDocument(item.identificador,invoice)
                    LoadReturnDocument(invoice,client,returnDocument)
                }
            }

            "" -> {
            }
        }

    }

    /**
     * Only shows a message; no navigation happens.
     */
    private fun messageDocumentPrint(movCodigo: String,typePrint:String){
        showWarningMessage("La $typePrint de la factura $movCodigo ya a sido impresa.",this)
    }

    override fun onMapReady(map: GoogleMap) {

    }

    /**
     * Creates a new adapter and sheet on every call, so nothing carries over from a previously
     * viewed document.
     */
    private fun showBottomSheet(item: List<InvoiceDetailDomain>,codeDocument:String) {
        val inflater = layoutInflater
        val view = inflater.inflate(R.layout.dialog_detail_document, null)
        dialog = BottomSheetDialog(this, R.style.BottomSheetDialogTheme)
        dialog.setContentView(view)
        val txtTitle: TextView = view.findViewById(R.id.txtTitle)
        val listDetail: RecyclerView = view.findViewById(R.id.rvProduct)

        txtTitle.text = "Detalle de $codeDocument"

        documentDetailAdapter = DocumentDetailAdapter(item)
        listDetail.layoutManager = LinearLayoutManager(listDetail.context)
        listDetail.adapter = documentDetailAdapter

        dialog.show()
    }

    /**
     * Starts the history load, then observes listHistory. Observers this activity had already
     * placed on it are removed first, so reopening the sheet for another document does not leave
     * an older sheet's observer updating. The configuration is read once, before observing, and is
     * reused for every emission.
     */
    private fun showBottomSheetHistory(document: InvoiceDomain) {
        lifecycleScope.launch {
            val view = layoutInflater.inflate(R.layout.bottom_sheet_history_document, null)
            dialog = BottomSheetDialog(this@ClientListOrderActivity)
            dialog.setContentView(view)

            clientListOrderViewModel.LoadHistory(document,client.clieCodigo)

            val configuration = clientListOrderViewModel.configurationUser.value

            // Configuración inicial del adaptador con un mensaje de no datos
            val noData = listOf(
                HistoryDocumentDomain(
                    0,
                    0,
                    0,
                    "",
                    "",
                    "",
                    "",
                    "",
                    getString(R.string.nodataToDisplay), // Mensaje de no datos
                    0,
                    0
                )
            )

            // Observación de los datos
            clientListOrderViewModel.listHistory.removeObservers(this@ClientListOrderActivity)
            clientListOrderViewModel.listHistory.observe(this@ClientListOrderActivity) { list ->
                val rows = if (list.isNullOrEmpty()) noData else list

                // The adapter and its listener are rebuilt on every emission, and the listener
                // gets this activity and the document the sheet was opened for.
                historyDocumentAdapter = HistoryAdapter(HistorySelectionListener(this@ClientListOrderActivity,document))
                recyclerHistory = view.findViewById(R.id.rvHistory)
                recyclerHistory.layoutManager = LinearLayoutManager(this@ClientListOrderActivity)
                recyclerHistory.adapter = historyDocumentAdapter
                // Establecer la lista en el adaptador

                historyDocumentAdapter.set(rows,configuration)
                // The adapter receives the document along with the rows, so its row actions refer
                // to this invoice.
                historyDocumentAdapter.setInvoice(document)
            }
            dialog.show()
        }
    }

    /**
     * Asks before deleting a history action. The action code is mapped to a label, with R meaning
     * a collection and unknown codes getting a generic label. Eliminar launches
     * deleteDocumentFlow, and the negative button only closes the dialog.
     */
    internal fun showDeleteConfirmation(item: HistoryDocumentDomain, document:InvoiceDomain) {
        val title: String = when (item.accion) {
            "E" -> "La Entrega"
            "DP" -> "La Devolución Parcial"
            "DC" -> "La Devolución Completa"
            "R" -> "El Cobro"
            else -> "Acción Desconocida"
        }
        AlertDialog.Builder(this)
            .setTitle("Confirmar eliminación")
            .setMessage("¿Estás seguro de que quieres cancelar $title del documento: ${item.docCodigo}?")
            .setPositiveButton("Eliminar") { _, _ ->
                lifecycleScope.launch {
                    deleteDocumentFlow(
                        activity = this@ClientListOrderActivity,
                        title = title,
                        item = item,
                        document = document
                    )
                }
            }
            .setNegativeButton(getString(R.string.cancel), null)
            .show()
    }
}
