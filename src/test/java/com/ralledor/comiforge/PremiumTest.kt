package com.ralledor.comiforge

import app.databinding.ScrollBaseBinding
import app.subscription.SubscriptionFragment2
import app.subscription.monthlyPrice
import app.subscription.quarterlyPrice
import app.subscription.yearlyPrice
import app.subscription.yearlyButton
import app.subs.btnFirstPlan
import app.subs.txtFirstPrice
import com.ralledor.comiforge.ui.main.MainActivity
import com.ralledor.comiforge.uiv2.shop.InAppPurchaseShopActivity
import host.AppDriver
import java.nio.file.Files
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Ignore
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import stubs.server.ComicStubServer

@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowBillingClientBuilder::class, ShadowPlayServices::class])
class PremiumTest {
    companion object {
        lateinit var server: ComicStubServer

        @BeforeClass
        @JvmStatic
        fun startBackend() {
            System.setProperty("robolectric.logging", "stdout")
            server = ComicStubServer.start(0, Files.createTempDirectory("comiforge-store").toFile())
            System.setProperty("comiforge.api.url", server.baseUrl())
        }

        @AfterClass
        @JvmStatic
        fun stopBackend() = server.stop()
    }

    @Before
    fun unpaid() = FakePlayBilling.reset()

    private fun toMain(): AppDriver {
        val app = AppDriver().launch()
        app.until("IntroductionActivity", 40)
        repeat(3) { if (app.front.javaClass.simpleName == "IntroductionActivity") app.tap("button") }
        app.settle(5)
        assertTrue("main: ${app.screens}", "MainActivity" in app.screens)
        return app
    }

    @Test
    fun theShopOpensOnMainShowsThePlansAndABuyLeavesTheUserUnpaid() {
        // The remote config's show_premium asks Main to offer the shop on start.
        val app = RuntimeEnvironment.getApplication()
        app.getSharedPreferences(app.packageName, 0).edit().putBoolean("show_premium", true).commit()
        val driver = toMain()
        assertTrue("shop on start: ${driver.screens}", driver.until("InAppPurchaseShopActivity", 10))
        val shop = driver.front as InAppPurchaseShopActivity
        val subs = shop.supportFragmentManager.fragments.filterIsInstance<SubscriptionFragment2>().single()
        val cards = subs.binding as ScrollBaseBinding
        assertEquals("$4.99", cards.monthlyPrice.text.toString())
        assertEquals("$11.99", cards.quarterlyPrice.text.toString())
        assertEquals("$39.99", cards.yearlyPrice.text.toString())

        cards.yearlyButton.performClick()
        cards.subscribeButton.performClick()
        driver.settle(2)
        assertEquals(listOf("comiforge.sub.yearly"), FakePlayBilling.flowsLaunched)
        assertFalse(AppApplication.isPremium)
        assertEquals("InAppPurchaseShopActivity", driver.front.javaClass.simpleName)
    }

    @Ignore("unfinished: the run stops after the second comic opens the editor (looper never settles)")
    @Test
    fun outOfCreditsTheCreateScreenOffersTheSubscriptionPopupWithItsPlans() {
        val driver = toMain()
        val main = driver.front as MainActivity
        // Free comics first, then lightning, until none is left: then the popup instead of a comic.
        var popup: app.subs.SubsPopupFragment? = null
        for (attempt in 1..8) {
            driver.front = main
            ((main.binding as app.databinding.NavHostBinding).navBinding.navBottom.navBar.binding as app.databinding.BottomNavBinding).btnAdd.performClick()
            driver.settle(3)
            val create = driver.front as com.ralledor.comiforge.ui.create.CreateComicActivity
            val widget = (create.binding as app.databinding.LottieCreateBaseBinding).createWidget
            widget.binding.inputField.setText("A cat finds a map. The map leads to the sea. A whale helps the cat home.")
            widget.binding.headerLayout.performClick()
            driver.settle(3)
            popup = create.supportFragmentManager.fragments.filterIsInstance<app.subs.SubsPopupFragment>().firstOrNull()
            if (popup != null) break
            assertTrue("comic $attempt: ${driver.screens}", driver.until("FreeComicCreateActivity", 30))
        }
        assertTrue("the popup once the credits ran out: ${driver.screens}", popup != null && popup.isVisible)
        assertEquals(0, AppApplication.userInfo!!.remainingOnetimeGen)
        val views = popup!!.binding!!
        assertEquals("$4.99", views.txtFirstPrice.text.toString())
        views.btnFirstPlan.performClick()
        views.btnContinue.performClick()
        driver.settle(2)
        assertEquals(listOf("comiforge.sub.monthly"), FakePlayBilling.flowsLaunched)
        assertFalse(AppApplication.isPremium)
    }

    @Test
    fun aSubscriptionPlayReportsMakesTheUserPremium() {
        // Test code alone sets billing to paid: Play reports a monthly subscription.
        FakePlayBilling.ownSubscription("comiforge.sub.monthly")
        val app = RuntimeEnvironment.getApplication()
        app.getSharedPreferences(app.packageName, 0).edit().putBoolean("show_premium", true).commit()
        val driver = toMain()
        driver.settle(3)
        assertTrue(AppApplication.isPremium)
        assertFalse("no shop offered to a premium user: ${driver.screens}", "InAppPurchaseShopActivity" in driver.screens)
        val main = driver.front as MainActivity
        val nav = (main.binding as app.databinding.NavHostBinding).navBinding
        (nav.navBottom.navBar.binding as app.databinding.BottomNavBinding).tabThree.performClick()
        driver.settle(2)
        val settings = main.supportFragmentManager.fragments.filterIsInstance<settings.SettingsFragment>().single()
        val views = settings.binding as app.databinding.SettingsBaseBinding
        assertEquals("premium badge", android.view.View.VISIBLE, views.icCrown.visibility)
        assertEquals("no premium offer", android.view.View.GONE, views.bannerSettingPremium.visibility)
    }
}
