/*
 * Serves the app's data from two sources: the local SQLite tables, reached through ClientDao and
 * ReturnDao on the IO dispatcher, and a server whose base address comes from the app settings.
 * Every server call goes through request, which returns the body for 200, null for 401 or 404, and
 * throws IOException for any other status. Each caller turns that null into false, 0 or an
 * IOException. login and refreshUser pass the server's answer to keepUser, so the stored
 * configuration follows the last accepted answer.
 */
package com.example.app_delivery_mvvm.Data

import android.content.Context
import com.example.app_delivery_mvvm.Data.database.dao.liquidationDao.ClientDao
import com.example.app_delivery_mvvm.Data.database.dao.liquidationDao.ReturnDao
import com.example.app_delivery_mvvm.common.utils.settings
import com.example.app_delivery_mvvm.domain.model.liquidationModel.ConfigurationUserDomain
import com.example.app_delivery_mvvm.domain.model.liquidationModel.CxcInvoiceDomain
import com.example.app_delivery_mvvm.domain.model.liquidationModel.InvoiceDomain
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONArray
import org.json.JSONObject
import java.io.IOException
import java.net.HttpURLConnection
import java.net.URL
import java.net.URLEncoder

/** The one repository: local data through the DAOs, receivables through the server. */
class LiquidationRepository(
    private val context: Context,
    private val clientDao: ClientDao,
    private val returnDao: ReturnDao
) {

    /** Runs DAO work off the main thread. */
    suspend fun <T> local(block: ClientDao.() -> T): T = withContext(Dispatchers.IO) { clientDao.block() }

    /**
     * Same as local, but for return documents through ReturnDao.
     */
    suspend fun <T> returns(block: ReturnDao.() -> T): T = withContext(Dispatchers.IO) { returnDao.block() }

    suspend fun getInvoiceAndCxcFactura(clieCodigo: String): List<InvoiceDomain> = local {
        // All of this runs in one IO block and makes 1 + 2n queries for n invoices: the invoice
        // list, then the detail lines and the receivables of each invoice.
        getInvoicesByClient(clieCodigo).onEach { invoice ->
            invoice.detailList = getDetailsByInvoice(invoice.movSecuencia)
            // movCodigo is trimmed because getCxcByInvoice matches it against trim(fact_tipo) ||
            // trim(fact_codigo), so padding on the code would match no row.
            invoice.cxcFacturas = getCxcByInvoice(clieCodigo, invoice.movCodigo.trim())
        }
    }

    suspend fun deleteAllData() = withContext(Dispatchers.IO) { clientDao.deleteAllData() }

    /** True (and the user's permissions kept) when the server accepts the user and password. */
    suspend fun login(usuario: String, password: String): Boolean = withContext(Dispatchers.IO) {
        // Both values are URL-encoded, so a password such as a&b=c is sent as a%26b%3Dc and cannot
        // split the form.
        val body = "usuario=${encode(usuario)}&password=${encode(password)}"
        // A 401 or 404 makes request return null, so login answers false and leaves the stored
        // user as it was. Any other failing status throws IOException, and an answer that is not a
        // JSON object holding allowDocumentPrinting throws JSONException.
        keepUser(usuario, request("login", body) ?: return@withContext false)
        true
    }

    suspend fun refreshUser(usuario: String) = withContext(Dispatchers.IO) {
        // Unlike login, an unknown user (401 or 404) ends in an IOException, not false.
        keepUser(usuario, request("user?usuario=${encode(usuario)}") ?: throw IOException("Usuario desconocido"))
    }

    /**
     * Replaces the stored configuration with this user and the server's allowDocumentPrinting
     * flag.
     */
    private fun keepUser(usuario: String, answer: String) =
        clientDao.setConfigurationUser(ConfigurationUserDomain(usuario, JSONObject(answer).getBoolean("allowDocumentPrinting")))

    /** The version code of the app the server has; 0 when it has none. */
    suspend fun getServerVersion(): Int = withContext(Dispatchers.IO) {
        // A null from request (401 or 404) becomes 0; any other failing status throws.
        request("version")?.let { JSONObject(it).getInt("versionCode") } ?: 0
    }

    /** The server's open receivables of the client, less the sequences in [exclude]. */
    suspend fun getCxcByClient(clieCodigo: String, exclude: List<Int>?): List<CxcInvoiceDomain> =
        withContext(Dispatchers.IO) {
            // With exclude [3, 7] the query ends exclude=3,7; a null or empty list sends exclude=
            // with no value.
            val query = "clieCodigo=${encode(clieCodigo)}&exclude=" + exclude.orEmpty().joinToString(",")
            // The body must be a JSON array. Each element becomes one CxcInvoiceDomain with its
            // fields read by name, so a missing field throws JSONException.
            val array = JSONArray(request("cxc?$query") ?: throw IOException("El servidor respondió 404"))
            (0 until array.length()).map { i ->
                val o = array.getJSONObject(i)
                CxcInvoiceDomain(
                    o.getInt("factSecuencia"), o.getString("ciaCodigo"), o.getString("clieCodigo"),
                    o.getString("factTipo"), o.getString("factCodigo"), o.getString("factFecha"),
                    o.getString("factVence"), o.getDouble("factMonto"), o.getDouble("factBalance")
                )
            }
        }

    /**
     * Form encoding in UTF-8: a space becomes + and reserved characters become percent escapes.
     */
    private fun encode(value: String) = URLEncoder.encode(value, "UTF-8")

    /** GET (or POST of a form) to the server: the answer; null for 401 or 404; else IOException. */
    private fun request(path: String, form: String? = null): String? {
        // Trailing slashes are dropped, so a configured address ending in / still joins the path
        // with a single slash.
        val server = context.settings().getString(SERVER_URL, "").orEmpty().trimEnd('/')
        if (server.isEmpty()) throw IOException("No hay servidor configurado")
        val connection = URL("$server/$path").openConnection() as HttpURLConnection
        try {
            // Five seconds to connect and ten to read. Past either limit the call throws
            // SocketTimeoutException, which is an IOException.
            connection.connectTimeout = 5000
            connection.readTimeout = 10000
            // A form turns the call into a POST with a url-encoded body; without one the call
            // stays a GET.
            if (form != null) {
                connection.requestMethod = "POST"
                connection.doOutput = true
                connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded")
                connection.outputStream.use { it.write(form.toByteArray()) }
            }
            // Reading responseCode sends the request if it has not been sent yet.
            return when (connection.responseCode) {
                HttpURLConnection.HTTP_OK -> connection.inputStream.bufferedReader().use { it.readText() }
                HttpURLConnection.HTTP_UNAUTHORIZED, HttpURLConnection.HTTP_NOT_FOUND -> null
                else -> throw IOException("El servidor respondió ${connection.responseCode}")
            }
        } finally {
            // Runs on every path, throws included, so the connection is released.
            connection.disconnect()
        }
    }

    companion object {
        const val PREFERENCES = "configuration"
        const val SERVER_URL = "serverUrl"
    }
}
