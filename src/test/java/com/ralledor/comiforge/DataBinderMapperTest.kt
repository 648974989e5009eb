/*
 * Inflates two layouts through DataBindingUtil and checks that each gets its own generated binding
 * class, and that the screen's binding is found again from its root view.
 */
package com.ralledor.comiforge

import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import app.databinding.MainScreenBinding2
import app.databinding.SimpleTextBinding
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class DataBinderMapperTest {
    /**
     * Wraps the app theme around the application context so the layouts' theme attributes resolve
     * while inflating.
     */
    private val inflater = LayoutInflater.from(ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.Theme_ComiForge))

    private fun inflate(layout: Int): ViewDataBinding = DataBindingUtil.inflate(inflater, layout, null, false)

    @Test
    fun screenAndListItemLayoutsBindToTheirOwnBindings() {
        val screen = inflate(R.layout.activity_language)
        assertEquals(MainScreenBinding2::class.java, screen.javaClass)
        assertEquals(screen, DataBindingUtil.getBinding<ViewDataBinding>(screen.root))
        val item = inflate(R.layout.item_iap)
        assertEquals(SimpleTextBinding::class.java, item.javaClass)
    }
}
