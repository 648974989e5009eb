/*
 * Robolectric tests that drive the app through AppDriver against the backend from BackendTest,
 * covering the profile sheet, the settings language, the notification switch and the rating dialog
 * shown on leaving the main screen. Each test first reaches the main screen with toMain, which
 * declines the opening notification prompt. The helpers then answer later permission requests,
 * switch bottom tabs, and reach the SettingsFragment binding. The saved user is read back from
 * store.json under the user's androidId, so the assertions check what the backend stored as well
 * as what the screen shows.
 */
package com.ralledor.comiforge

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import app.databinding.BaseMainBinding
import app.databinding.ImageTextBaseBinding
import app.databinding.NavHostBinding
import app.databinding.SettingsBaseBinding
import app.prompt.ProfileFragment
import app.rating.RatingDialog
import com.google.gson.JsonParser
import com.ralledor.comiforge.ui.language.LanguageActivity
import com.ralledor.comiforge.ui.main.MainActivity
import host.AppDriver
import java.io.File
import java.util.Locale
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlarmManager
import org.robolectric.shadows.ShadowToast
import settings.SettingsFragment

@RunWith(RobolectricTestRunner::class)
class ProfileSettingsTest : BackendTest() {
    /** A new user's start; the main screen asks for notifications and the user declines. */
    private fun toMain(): AppDriver {
        val app = AppDriver().launch()
        assertTrue(app.toMain())
        // This needs a pending permission request on the front activity; lastRequestedPermission
        // is dereferenced without a null check.
        answer(app.front, false)
        return app
    }

    /** Answers the last permission request as Android does, through dispatchActivityResult. */
    private fun answer(activity: Activity, granted: Boolean) {
        val asked = shadowOf(activity).lastRequestedPermission
        // A denial leaves the application's grants as they are, so the permission stays denied for
        // later checks.
        if (granted) shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(*asked.requestedPermissions)
        // These two extras carry one result per requested permission: 0 is PERMISSION_GRANTED and
        // -1 is PERMISSION_DENIED. So a lone POST_NOTIFICATIONS request gets [0] or [-1].
        val result = Intent().putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES", asked.requestedPermissions)
            .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS", IntArray(asked.requestedPermissions.size) { if (granted) 0 else -1 })
        // The "@android:requestPermissions:" who-prefix makes Activity route this result to
        // onRequestPermissionsResult and onward. AppDriver.allow instead calls
        // onRequestPermissionsResult directly.
        shadowOf(activity).internalCallDispatchActivityResult("@android:requestPermissions:", asked.requestCode, Activity.RESULT_OK, result)
    }

    /**
     * Index 0 taps the first tab and any other index taps the third, so tab(app, 2) opens
     * settings.
     */
    private fun tab(app: AppDriver, index: Int) {
        val nav = ((app.front as MainActivity).binding as NavHostBinding).navBinding
        val bar = nav.navBottom.navBar.binding as app.databinding.BottomNavBinding
        (if (index == 0) bar.tabOne else bar.tabThree).performClick()
        // Two simulated seconds let the tab's fragment transaction commit before the callers look
        // for the fragment.
        app.settle(2)
    }

    private fun settings(app: AppDriver): SettingsBaseBinding {
        tab(app, 2)
        // single() fails the test when no SettingsFragment, or more than one, is attached.
        val fragment = (app.front as MainActivity).supportFragmentManager.fragments.filterIsInstance<SettingsFragment>().single()
        return fragment.binding
    }

    /**
     * The file is parsed on each call, so the record reflects the backend's latest write.
     */
    private fun user(): com.google.gson.JsonObject =
        JsonParser.parseString(File(store, "store.json").readText()).asJsonObject
            .getAsJsonObject("users").getAsJsonObject(AppApplication.androidId)

    @Test
    fun aNewUserSetsAvatarAndNameSeenOnHomeAndInSettings() {
        val app = toMain()
        val main = app.front as MainActivity
        // tap also settles three seconds, long enough for the edit-profile sheet to be added.
        app.tap("cl_lightning")
        val sheet = main.supportFragmentManager.findFragmentByTag("BottomSheetEditProfile") as ProfileFragment
        sheet.binding.icEditUserName.performClick()
        // Three spaces count as blank, so saving is refused with the toast below.
        sheet.binding.edtUserName.setText("   ")
        // In this sheet, this button submits the name: blank here, it gives the refusal toast;
        // with a real name later, the success toast.
        sheet.binding.btnDeleteAccount.performClick()
        assertEquals("a blank name is refused", "Username must be not empty!", ShadowToast.getTextOfLatestToast())

        // This click first asks for a permission; once granted, the sheet starts an
        // ACTION_GET_CONTENT pick.
        sheet.binding.btnBack.performClick()
        answer(main, true)
        val pick = shadowOf(main).nextStartedActivityForResult
        assertEquals(Intent.ACTION_GET_CONTENT, pick.intent.action)
        // The PNG is written into the cache so that GalleryProvider can serve it by name.
        File(main.cacheDir, "me.png").outputStream().use { Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        Robolectric.setupContentProvider(GalleryProvider::class.java, "gallery.test")
        File(main.cacheDir, "me.gif").writeBytes(ByteArray(8))
        // This delivers the picker's answer to the intent the sheet started, pointing at the .gif.
        shadowOf(main).receiveResult(pick.intent, Activity.RESULT_OK, Intent().setData(Uri.parse("content://gallery.test/images/me.gif")))
        assertNull("a picture of an unlisted kind is refused", sheet.photoFile)
        // The permission was granted earlier, so no answer is given before this second pick.
        sheet.binding.btnBack.performClick()
        shadowOf(main).receiveResult(shadowOf(main).nextStartedActivityForResult.intent, Activity.RESULT_OK, Intent().setData(Uri.parse("content://gallery.test/images/me.png")))
        sheet.binding.edtUserName.setText("Mira Vale")
        sheet.binding.btnDeleteAccount.performClick()
        // Five seconds cover the avatar upload and the profile save on the backend.
        app.settle(5)
        assertEquals("Your profile is updated successfully!", ShadowToast.getTextOfLatestToast())
        assertEquals("Mira Vale", user().get("username").asString)
        val image = user().get("profileImage").asString
        assertTrue(image, image.startsWith("media/avatar-"))
        // Judging by its assertion, btnSignOut closes the sheet here rather than signing out.
        sheet.binding.btnSignOut.performClick()
        app.settle(1)
        assertNull("Close removes the sheet", main.supportFragmentManager.findFragmentByTag("BottomSheetEditProfile"))

        val shown = settings(app)
        assertEquals("Mira Vale", shown.subtitleText.text.toString())
        assertTrue(shown.cvAvatar.isShown)
        tab(app, 0)
        assertTrue(app.texts().contains("Mira Vale"))
    }

    @Test
    fun theLanguageChosenInSettingsIsStoredAppliedAndSent() {
        val app = toMain()
        settings(app).cardPrimary.performClick()
        assertTrue(app.until("LanguageActivity", 5))
        val language = app.front as LanguageActivity
        val list = (language.binding as BaseMainBinding).listView
        // The list is measured and laid out first because a RecyclerView creates no view holders
        // before layout. Without this, findViewHolderForAdapterPosition returns null.
        list.measure(0, 0); list.layout(0, 0, 1080, 1920)
        val french = list.findViewHolderForAdapterPosition(1)!!.itemView
        assertEquals("Français (French)", (androidx.databinding.DataBindingUtil.getBinding<ImageTextBaseBinding>(french))!!.label.text.toString())
        french.performClick()
        (language.binding as BaseMainBinding).btnNext.performClick()
        assertEquals("fr", Locale.getDefault().language)
        // The splash may already have given way to the next screen by the time until checks the
        // front, so the test also accepts its presence in screens.
        assertTrue("restarts at the splash: ${app.screens}", app.until("SplashActivityNewUI", 5) || app.screens.contains("SplashActivityNewUI"))
        // The result is not asserted; if the main screen never comes, settings() below fails.
        app.until("MainActivity", 40)
        assertEquals("Français (French)", settings(app).summaryText.text.toString())
        // The choice is also sent to the backend, which stores it on the user.
        assertEquals("fr", user().get("language").asString)
    }

    @Test
    fun notificationsTurnOffAndOnThroughThePermission() {
        val app = toMain()
        val switch = settings(app).toggleSwitch
        val prefs = com.ralledor.comiforge.data.preferences.SharedPreferences(app.front)
        assertFalse("declined at the start", switch.isChecked)
        // hasNotification is stored as an int, 0 for off and 1 for on.
        assertEquals(0, prefs.hasNotification)
        switch.performClick()
        assertEquals(android.Manifest.permission.POST_NOTIFICATIONS, shadowOf(app.front).lastRequestedPermission.requestedPermissions.single())
        // The switch changes only after the permission answer arrives.
        assertFalse("stays off until granted", switch.isChecked)
        answer(app.front, true)
        app.settle(1)
        assertTrue(switch.isChecked)
        assertEquals(1, prefs.hasNotification)
        val alarms = shadowOf(app.front.getSystemService(android.app.AlarmManager::class.java)) as ShadowAlarmManager
        // The reminder alarm is found through the saved intent of its PendingIntent.
        assertEquals("the reminder is scheduled", "ACTION_SET_REPETITIVE_EXACT", shadowOf(alarms.nextScheduledAlarm!!.operation).savedIntent.action)
        // Turning notifications off asks for no permission and takes effect at once.
        switch.performClick()
        assertFalse(switch.isChecked)
        assertEquals(0, prefs.hasNotification)
    }

    @Test
    fun leavingTheMainScreenShowsTheRatingDialog() {
        val app = toMain()
        val main = app.front as MainActivity
        // Back on the task's root (not the launcher activity): Android asks it to finish
        // (RequestFinishCallback -> finishAfterTransition), a step Robolectric's ActivityClient skips.
        main.finishAfterTransition()
        app.settle(1)
        // The app intercepts the finish and shows the rating dialog instead of closing.
        assertFalse(main.isFinishing)
        val dialog = main.supportFragmentManager.fragments.filterIsInstance<RatingDialog>().single()
        assertTrue(dialog.dialog!!.isShowing)
        dialog.binding.mTitle.performClick()
        // The store intent is started from the dialog through the application, so it is read from
        // the application's shadow.
        val store = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals("market://details?id=" + main.packageName, store.dataString)
    }
}

/** A gallery app's provider, as the image picker's answer points to: the picked file by its path. */
class GalleryProvider : android.content.ContentProvider() {
    override fun onCreate() = true
    override fun query(uri: Uri, projection: Array<String>?, selection: String?, args: Array<String>?, order: String?): android.database.Cursor {
        val file = File(context!!.cacheDir, uri.lastPathSegment!!)
        // The cursor has one row. The _data column gets the file's path and every other column
        // gets its name. A null projection throws here.
        return android.database.MatrixCursor(projection).apply { addRow(projection!!.map { if (it == "_data") file.path else file.name }) }
    }
    override fun openFile(uri: Uri, mode: String) =
        android.os.ParcelFileDescriptor.open(File(context!!.cacheDir, uri.lastPathSegment!!), android.os.ParcelFileDescriptor.MODE_READ_ONLY)
    /**
     * Every uri reports image/png, including me.gif.
     */
    override fun getType(uri: Uri) = "image/png"
    override fun insert(uri: Uri, values: android.content.ContentValues?): Uri? = null
    override fun delete(uri: Uri, selection: String?, args: Array<String>?) = 0
    override fun update(uri: Uri, values: android.content.ContentValues?, selection: String?, args: Array<String>?) = 0
}
