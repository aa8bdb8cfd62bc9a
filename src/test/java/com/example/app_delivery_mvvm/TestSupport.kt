package com.example.app_delivery_mvvm

import android.app.Application
import android.content.ContentValues
import android.os.Looper
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.example.app_delivery_mvvm.Data.LiquidationRepository
import com.example.app_delivery_mvvm.common.utils.settings
import com.example.app_delivery_mvvm.di.AppProvider
import com.sun.net.httpserver.HttpServer
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.async
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import server.DeliveryServer
import java.io.File

val app: Application get() = RuntimeEnvironment.getApplication()

/** Runs the main looper until the tasks posted to it are done. */
fun idle() = shadowOf(Looper.getMainLooper()).idle()

/** Runs a suspend call on the main dispatcher, as the screens do, turning the main looper until it ends. */
@OptIn(ExperimentalCoroutinesApi::class)
fun <T> onMain(block: suspend () -> T): T {
    val result = CoroutineScope(Dispatchers.Main).async { block() }
    while (!result.isCompleted) {
        idle()
        Thread.sleep(2)
    }
    idle()
    return result.getCompleted()
}

/** Lets the screen's coroutines and database work finish, then waits until done (a server's answer shown), 20 s at most. */
fun settle(done: () -> Boolean = { true }) {
    val end = System.currentTimeMillis() + 20000
    do repeat(40) {
        idle()
        Thread.sleep(5)
    } while (!done() && System.currentTimeMillis() < end)
}

/** The view of a list's row, with the list laid out tall enough to hold every row. */
fun RecyclerView.row(position: Int): View {
    measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY))
    layout(0, 0, 1000, 20000)
    return findViewHolderForAdapterPosition(position)!!.itemView
}

/** The first column of the first row a query finds. */
fun scalar(sql: String): String =
    AppProvider.database(app).readableDatabase.rawQuery(sql, null).use { it.moveToFirst(); it.getString(0) }

/** Puts one row into the app's database. */
fun insert(table: String, vararg values: Pair<String, Any>) {
    val row = ContentValues()
    values.forEach { (k, v) -> row.put(k, v.toString()) }
    AppProvider.database(app).writableDatabase.insertOrThrow(table, null, row)
}

/** Starts the server replacement on a free port over the given data lines and points the app at it. */
fun startServer(vararg lines: String): HttpServer {
    val data = File.createTempFile("server", ".tsv").apply { writeText(lines.joinToString("\n")) }
    val server = DeliveryServer.start(0, data.toPath())
    app.settings().edit()
        .putString(LiquidationRepository.SERVER_URL, "http://127.0.0.1:${server.address.port}").commit()
    return server
}
