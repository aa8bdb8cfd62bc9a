package com.example.app_delivery_mvvm.Data

import android.content.Context
import com.example.app_delivery_mvvm.Data.database.dao.liquidationDao.ClientDao
import com.example.app_delivery_mvvm.domain.model.liquidationModel.CxcInvoiceDomain
import com.example.app_delivery_mvvm.domain.model.liquidationModel.InvoiceDomain
import com.example.app_delivery_mvvm.domain.model.liquidationModel.VoucherDetailDomain
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONArray
import java.io.IOException
import java.net.HttpURLConnection
import java.net.URL
import java.net.URLEncoder

/** The one repository: local data through the DAOs, receivables through the server. */
class LiquidationRepository(
    private val context: Context,
    private val clientDao: ClientDao
) {

    /** The client's invoices with their details, liquidation flags and receivables. */
    suspend fun getInvoiceAndCxcFactura(clieCodigo: String): List<InvoiceDomain> = withContext(Dispatchers.IO) {
        clientDao.getInvoicesByClient(clieCodigo).onEach { invoice ->
            invoice.detailList = clientDao.getDetailsByInvoice(invoice.movSecuencia)
            invoice.cxcFacturas = clientDao.getCxcByInvoice(clieCodigo, invoice.movCodigo.trim())
        }
    }

    suspend fun getPendingAmount(clieCodigo: String, invoice: String): Double? = withContext(Dispatchers.IO) {
        clientDao.getPendingAmount(clieCodigo, invoice)
    }

    suspend fun getVoucherDetail(invoice: String, clieCodigo: String): List<VoucherDetailDomain> =
        withContext(Dispatchers.IO) { clientDao.getVoucherDetail(invoice, clieCodigo) }

    /**
     * The server's open receivables of the client, less the sequences in [exclude]. Throws
     * IOException when the server can't be reached or answers with an error.
     */
    suspend fun getCxcByClient(clieCodigo: String, exclude: List<Int>?): List<CxcInvoiceDomain> =
        withContext(Dispatchers.IO) {
            val query = "clieCodigo=" + URLEncoder.encode(clieCodigo, "UTF-8") +
                "&exclude=" + exclude.orEmpty().joinToString(",")
            val array = JSONArray(get("cxc?$query"))
            (0 until array.length()).map { i ->
                val o = array.getJSONObject(i)
                CxcInvoiceDomain(
                    o.getInt("factSecuencia"), o.getString("ciaCodigo"), o.getString("clieCodigo"),
                    o.getString("factTipo"), o.getString("factCodigo"), o.getString("factFecha"),
                    o.getString("factVence"), o.getDouble("factMonto"), o.getDouble("factBalance")
                )
            }
        }

    private fun get(path: String): String {
        val server = context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE)
            .getString(SERVER_URL, "").orEmpty().trimEnd('/')
        if (server.isEmpty()) throw IOException("No hay servidor configurado")
        val connection = URL("$server/$path").openConnection() as HttpURLConnection
        try {
            connection.connectTimeout = 5000
            connection.readTimeout = 10000
            if (connection.responseCode != HttpURLConnection.HTTP_OK) {
                throw IOException("El servidor respondió ${connection.responseCode}")
            }
            return connection.inputStream.bufferedReader().use { it.readText() }
        } finally {
            connection.disconnect()
        }
    }

    companion object {
        const val PREFERENCES = "configuration"
        const val SERVER_URL = "serverUrl"
    }
}
