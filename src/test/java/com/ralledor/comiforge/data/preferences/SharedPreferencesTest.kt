/*
 * Checks that a social news list written through one SharedPreferences wrapper reads back equal
 * through a new wrapper on the same context, so the value goes through storage. Config swaps in
 * the plain Application, so the app's own Application class is not started.
 */
package com.ralledor.comiforge.data.preferences

import com.ralledor.comiforge.data.model.remote.SocialNews
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class SharedPreferencesTest {
    @Test
    fun newsListSurvivesANewInstance() {
        val context = RuntimeEnvironment.getApplication()
        SharedPreferences(context).socialNewsList = listOf(SocialNews("Contest", "A new contest", "2026-12-01"))
        val read = SharedPreferences(context).socialNewsList
        assertEquals(listOf(SocialNews("Contest", "A new contest", "2026-12-01")), read)
    }
}
