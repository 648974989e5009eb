/*
 * Checks premium and billing through FakePlayBilling, and leaves the user unpaid again after every
 * test. Three tests set show_premium with the remote config so that Main opens the shop. They
 * check the subscription prices, the lightning packs, and that a started purchase flow does not
 * make the user premium. One test points the app at a second stub backend whose stored user has no
 * credits and restores the usual URL in finally. The last adds an owned Play subscription before
 * launch and expects premium, no shop, and the crown in settings.
 */
package com.ralledor.comiforge

import app.databinding.ScrollBaseBinding
import app.subscription.SubscriptionFragment2
import app.subscription.monthlyPrice
import app.subscription.quarterlyPrice
import app.subscription.yearlyPrice
import app.subscription.yearlyButton
import app.subscription3.rcvSubs
import app.subs.txtFirstPrice
import app.subs.txtSecondPrice
import app.subs.txtThirdPrice
import app.subs.btnThirdPlan
import com.ralledor.comiforge.ui.main.MainActivity
import com.ralledor.comiforge.uiv2.shop.InAppPurchaseShopActivity
import host.AppDriver
import java.io.File
import java.nio.file.Files
import java.time.LocalDate
import java.time.ZoneOffset
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import com.android.billingclient.api.Purchase
import host.FakePlayBilling
import org.json.JSONArray
import org.json.JSONObject
import stubs.server.ComicStubServer

@RunWith(RobolectricTestRunner::class)
class PremiumTest : BackendTest() {
    /** The purchase a test gave Play lives only in this test: the next one starts unpaid. */
    @After
    fun unpaid() { AppApplication.isPremium = false }

    private fun toMain(): AppDriver {
        val app = AppDriver().launch()
        // A premium user goes from the splash straight to Main; others see the intro first.
        assertTrue("main: ${app.screens}", app.toMain())
        // Gives Main time to start before the caller checks what it opened.
        app.settle(5)
        return app
    }

    @Test
    fun theShopOpensOnMainShowsThePlansAndABuyLeavesTheUserUnpaid() {
        // The remote config's show_premium asks Main to offer the shop on start.
        remoteConfigArrives()
        val app = RuntimeEnvironment.getApplication()
        // Written to the preferences named after the package in private mode; commit is
        // synchronous, so the flag is stored before the app launches.
        app.getSharedPreferences(app.packageName, 0).edit().putBoolean("show_premium", true).commit()
        val driver = toMain()
        assertTrue("shop on start: ${driver.screens}", driver.until("InAppPurchaseShopActivity", 10))
        val shop = driver.front as InAppPurchaseShopActivity
        // Integer seconds for the billing connection plus two: a CONNECT_MS of 1500 gives 1 + 2 =
        // 3.
        driver.settle(FakePlayBilling.CONNECT_MS.toInt() / 1000 + 2)
        val subs = shop.supportFragmentManager.fragments.filterIsInstance<SubscriptionFragment2>().single()
        val cards = subs.binding as ScrollBaseBinding
        assertEquals("$4.99", cards.monthlyPrice.text.toString())
        assertEquals("$11.99", cards.quarterlyPrice.text.toString())
        assertEquals("$39.99", cards.yearlyPrice.text.toString())

        // Picks the yearly card and subscribes; FakePlayBilling records the product id of each
        // flow it launches.
        cards.yearlyButton.performClick()
        cards.subscribeButton.performClick()
        driver.settle(2)
        assertEquals(listOf("comiforge.sub.yearly"), FakePlayBilling.flowsLaunched)
        // A launched flow alone does not make the user premium, and the shop stays in front.
        assertFalse(AppApplication.isPremium)
        assertEquals("InAppPurchaseShopActivity", driver.front.javaClass.simpleName)
    }

    @Test
    fun theShopsLightningTabOpensWithThePacksAndATappedPackStaysUnpaid() {
        remoteConfigArrives()
        val app = RuntimeEnvironment.getApplication()
        app.getSharedPreferences(app.packageName, 0).edit().putBoolean("show_premium", true).commit()
        val driver = toMain()
        assertTrue("shop on start: ${driver.screens}", driver.until("InAppPurchaseShopActivity", 10))
        // right_layout switches the shop to its lightning tab, then the billing connection is
        // waited for.
        driver.tap("right_layout").settle(FakePlayBilling.CONNECT_MS.toInt() / 1000 + 2)
        val shop = driver.front as InAppPurchaseShopActivity
        val lightning = shop.supportFragmentManager.fragments.filterIsInstance<app.subscription.SubscriptionFragment>().single()
        assertTrue("the lightning tab shows", lightning.isResumed && lightning.view!!.isShown)
        // Only the list's attached children are read, each cast to SubsItemHolder to reach its
        // binding.
        val packs = (0 until lightning.binding.rcvSubs.childCount).map { (lightning.binding.rcvSubs.getChildAt(it) as app.ui.listener.SubsItemHolder).binding }
        assertEquals(listOf("20 Lightning", "100 Lightning"), packs.map { it.subtitleView.text.toString() })
        // Tapping the first pack's value starts the flow for the 20-lightning product.
        packs[0].valueView.performClick()
        driver.settle(2)
        assertEquals(listOf("comiforge.onetime.20"), FakePlayBilling.flowsLaunched)
        assertFalse(AppApplication.isPremium)
    }

    @Test
    fun outOfCreditsTheCreateScreenOffersTheSubscriptionPopupWithItsPlans() {
        // A user who has made today's free comics and spent every lightning, as the backend keeps it.
        val id = AppApplication.androidId
        val storeDir = Files.createTempDirectory("comiforge-spent").toFile()
        // Today's UTC date as day keeps the three comics counted as today's, and
        // remainingOnetimeGen 0 leaves no lightning.
        File(storeDir, "store.json").writeText("""{"users": {"$id": {"userId": "$id", "remainingOnetimeGen": 0,
            "comicGeneratedCountToday": 3, "day": "${LocalDate.now(ZoneOffset.UTC)}"}}}""")
        val spent = ComicStubServer.start(0, storeDir)
        // Set before launch so the app talks to the spent store; finally restores the shared
        // server's URL and stops this one even when an assertion fails.
        System.setProperty("comiforge.api.url", spent.baseUrl())
        try {
            val driver = toMain()
            // The user info came from the spent store, so the app sees zero lightning.
            assertEquals(0, AppApplication.userInfo!!.remainingOnetimeGen)
            val main = driver.front as MainActivity
            ((main.binding as app.databinding.NavHostBinding).navBinding.navBottom.navBar.binding as app.databinding.BottomNavBinding).btnAdd.performClick()
            driver.settle(3)
            val create = driver.front as com.ralledor.comiforge.ui.create.CreateComicActivity
            val widget = (create.binding as app.databinding.LottieCreateBaseBinding).createWidget
            widget.binding.inputField.setText("A cat finds a map. The map leads to the sea. A whale helps the cat home.")
            widget.binding.headerLayout.performClick()
            // The popup's prices need the billing connection, so the wait covers CONNECT_MS.
            driver.settle(FakePlayBilling.CONNECT_MS.toInt() / 1000 + 2)
            val popup = create.supportFragmentManager.fragments.filterIsInstance<app.subs.SubsPopupFragment>().single()
            assertTrue("the popup instead of a comic: ${driver.screens}", popup.isVisible)
            assertEquals("CreateComicActivity", driver.front.javaClass.simpleName)
            val views = popup.binding!!
            assertEquals("$4.99", views.txtFirstPrice.text.toString())
            assertEquals("$11.99", views.txtSecondPrice.text.toString())
            assertEquals("$39.99", views.txtThirdPrice.text.toString())
            // The third plan is the yearly one, so its product is the flow expected below.
            views.btnThirdPlan.performClick()
            views.btnContinue.performClick()
            driver.settle(2)
            assertEquals(listOf("comiforge.sub.yearly"), FakePlayBilling.flowsLaunched)
            assertFalse(AppApplication.isPremium)
        } finally {
            System.setProperty("comiforge.api.url", server.baseUrl())
            spent.stop()
        }
    }

    @Test
    fun aSubscriptionPlayReportsMakesTheUserPremium() {
        // Test code alone sets billing to paid: Play reports a monthly subscription.
        val json = JSONObject().put("orderId", "GPA.3300-0000-0000-00001").put("packageName", "com.ralledor.comiforge")
            .put("productId", "comiforge.sub.monthly").put("productIds", JSONArray().put("comiforge.sub.monthly"))
            .put("purchaseTime", System.currentTimeMillis()).put("purchaseState", 0).put("purchaseToken", "token-monthly")
            .put("quantity", 1).put("autoRenewing", true).put("acknowledged", true)
        // The purchase is added to Play's owned list before launch, so it is there when the app
        // starts.
        FakePlayBilling.owned.add(Purchase(json.toString(), "signature"))
        remoteConfigArrives()
        val app = RuntimeEnvironment.getApplication()
        app.getSharedPreferences(app.packageName, 0).edit().putBoolean("show_premium", true).commit()
        val driver = toMain()
        driver.settle(3)
        assertTrue(AppApplication.isPremium)
        // show_premium is set, yet a premium user must never see the shop among the visited
        // screens.
        assertFalse("no shop offered to a premium user: ${driver.screens}", "InAppPurchaseShopActivity" in driver.screens)
        val main = driver.front as MainActivity
        val nav = (main.binding as app.databinding.NavHostBinding).navBinding
        (nav.navBottom.navBar.binding as app.databinding.BottomNavBinding).tabThree.performClick()
        driver.settle(2)
        val settings = main.supportFragmentManager.fragments.filterIsInstance<settings.SettingsFragment>().single()
        val views = settings.binding as app.databinding.SettingsBaseBinding
        // Settings shows the crown and hides the premium banner for a paying user.
        assertEquals("premium badge", android.view.View.VISIBLE, views.icCrown.visibility)
        assertEquals("no premium offer", android.view.View.GONE, views.bannerSettingPremium.visibility)
    }
}
