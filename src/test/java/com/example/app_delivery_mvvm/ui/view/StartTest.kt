/*
 * Drives the delivery app's screens under Robolectric against a local HTTP server started with a
 * user record for ana, password 1234. Each test builds an activity, fills fields with type, and
 * clicks with press. press waits through settle and then runs the main looper's pending work. next
 * follows the intent a screen started into the following screen. One test walks login, PIN,
 * company code and authentication to the route screen; another saves the server address on the
 * configuration screen.
 */
package com.example.app_delivery_mvvm.ui.view

import android.app.Activity
import android.content.Intent
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import com.example.app_delivery_mvvm.Data.LiquidationRepository
import com.example.app_delivery_mvvm.R
import com.example.app_delivery_mvvm.app
import com.example.app_delivery_mvvm.common.utils.settings
import com.example.app_delivery_mvvm.row
import com.example.app_delivery_mvvm.settle
import com.example.app_delivery_mvvm.startServer
import com.example.app_delivery_mvvm.ui.view.ConfigurationAndLogin.ConfigurationActivity
import com.example.app_delivery_mvvm.ui.view.ConfigurationAndLogin.LoginViewActivity
import com.example.app_delivery_mvvm.ui.view.viewsRoute.RouteVisitsActivity
import com.sun.net.httpserver.HttpServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class StartTest {
    /**
     * JUnit makes a new instance for each test, so each test gets its own server, and stop shuts
     * it after that test.
     */
    private val server: HttpServer = startServer("user\tana\t1234\ttrue")

    @After
    fun stop() = server.stop(0)

    private fun Activity.type(id: Int, text: String) = findViewById<EditText>(id).setText(text)

    private fun Activity.press(id: Int, done: () -> Boolean = { true }) {
        findViewById<TextView>(id).performClick()
        // done is the condition handed to settle; the default passes at once for clicks whose
        // outcome is checked later.
        settle(done)
        // Advances the main looper by two seconds of its clock, so posted and delayed messages due
        // in that span run before the test reads the screen.
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS)
    }

    /** The screen the activity started, opened. */
    private fun Activity.next(): Activity {
        // Reading nextStartedActivity takes the intent off the shadow's queue, so a second call
        // would not see it again.
        val intent: Intent = shadowOf(this).nextStartedActivity
        @Suppress("UNCHECKED_CAST")
        val type = Class.forName(intent.component!!.className) as Class<Activity>
        // The new screen is built with the same intent, so its extras reach it, and setup runs it
        // through create, start and resume.
        return Robolectric.buildActivity(type, intent).setup().get().also { settle() }
    }

    private fun login(password: String) = Robolectric.buildActivity(LoginViewActivity::class.java).setup().get().apply {
        type(R.id.etUser, "ana")
        type(R.id.etPassword, password)
        // The click's outcome arrives asynchronously; the wait ends once the view model has
        // recorded a login attempt.
        press(R.id.btnLogin) { viewModel.loginAttempt.value != null }
    }

    @Test
    fun aWrongPasswordIsRefused() {
        // 9999 differs from the 1234 in the server's user record, so the sign-in is refused.
        login("9999")
        assertEquals("Usuario o contraseña incorrectos", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun aRightOneGoesThroughThePinAndAuthenticationToTheRoute() {
        val pin = login("1234").next()
        pin.type(R.id.etFirst, "4321")
        pin.type(R.id.etSecond, "4321")
        pin.press(R.id.btnAction)
        val company = pin.next()
        company.type(R.id.etFirst, "01")
        company.press(R.id.btnAction)
        val auth = company.next()
        auth.findViewById<RecyclerView>(R.id.rvList).row(0).performClick()
        auth.press(R.id.btnAuth)
        // The PIN asked for here is the 4321 chosen on the PIN screen.
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        dialog.findViewById<EditText>(R.id.etPin)!!.setText("4321")
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        // peek leaves the intent queued, so the nextStartedActivity read below still finds the
        // route screen.
        settle { shadowOf(auth).peekNextStartedActivity() != null }
        assertEquals(RouteVisitsActivity::class.java.name, shadowOf(auth).nextStartedActivity.component!!.className)
        assertEquals(app.getString(R.string.initSucess), ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun theConfigurationScreenSetsTheServerAddress() {
        val screen = Robolectric.buildActivity(ConfigurationActivity::class.java).setup().get()
        screen.type(R.id.etServerUrl, "http://127.0.0.1:${server.address.port}/")
        screen.press(R.id.btnSaveUrl) { screen.findViewById<TextView>(R.id.tvStatus).text == "En línea" }
        // The address is saved exactly as typed, trailing slash included.
        assertEquals("http://127.0.0.1:${server.address.port}/", app.settings().getString(LiquidationRepository.SERVER_URL, ""))
        assertEquals("En línea", screen.findViewById<TextView>(R.id.tvStatus).text)
        screen.press(R.id.btnDataChecked)
        assertEquals("Entregas: 0 de 0\nPor cobrar: 0  Cobrado: $0.00", screen.findViewById<TextView>(R.id.tvSummary).text)
    }
}
