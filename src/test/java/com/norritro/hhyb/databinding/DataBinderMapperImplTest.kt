/*
 * Checks the generated data-binding mapper. FragmentFillcodeBinding inflates into its Impl with
 * the ids the fragment's click handling compares, and every layout in INTERNAL_LAYOUT_ID_LOOKUP
 * inflates into a BindingImpl class. getDataBinder throws on an untagged root or a root with
 * another layout's tag, and returns null for a layout it does not map.
 */
package com.norritro.hhyb.databinding

import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.appcompat.view.ContextThemeWrapper
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.norritro.hhyb.DataBinderMapperImpl
import com.norritro.hhyb.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class DataBinderMapperImplTest {

    /**
     * Layouts are inflated through AppTheme so that themed attributes in them resolve.
     */
    private val context = ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme)
    private val inflater = LayoutInflater.from(context)

    @Test
    fun inflateBuildsTheMappedBindingWithTheViewsTheClicksCompare() {
        // FillCodeFragment inflates its layout through the mapper and compares the confirm button's id
        val binding = DataBindingUtil.inflate<FragmentFillcodeBinding>(inflater, R.layout.fragment_fillcode, null, false)

        assertTrue(binding is FragmentFillcodeBindingImpl)
        assertEquals(R.id.btn_fill_confirm, binding.btnConfirm.id)
        assertEquals(R.id.iv_close, binding.titleBar.ivClose.id)
        // The binding clears the layout tag it matched on, leaving the root with no tag.
        assertNull(binding.root.tag)
    }

    @Test
    fun everyMappedLayoutInflatesIntoItsBinding() {
        val lookup = DataBinderMapperImpl.INTERNAL_LAYOUT_ID_LOOKUP
        // Goes through every key of the lookup table, so a newly mapped layout that fails to
        // inflate breaks this test.
        for (i in 0 until lookup.size()) {
            val binding = DataBindingUtil.inflate<ViewDataBinding>(inflater, lookup.keyAt(i), null, false)
            assertTrue(binding.javaClass.simpleName.endsWith("BindingImpl"))
        }
    }

    @Test
    fun rootWithoutTagOrWithAnotherTagIsRejected() {
        val mapper = DataBinderMapperImpl()
        val untagged = FrameLayout(context)
        val tagged = FrameLayout(context).apply { tag = "layout/other_0" }

        // popup_ruler throws both for an untagged root and for a root tagged as another layout.
        // item_friends with a plain View returns null instead, so that id takes no mapped path.
        assertThrows(RuntimeException::class.java) { mapper.getDataBinder(null, untagged, R.layout.popup_ruler) }
        assertThrows(IllegalArgumentException::class.java) { mapper.getDataBinder(null, tagged, R.layout.popup_ruler) }
        assertNull(mapper.getDataBinder(null, View(context), R.layout.item_friends))
    }
}
