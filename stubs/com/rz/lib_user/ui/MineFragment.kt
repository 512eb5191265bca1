// Stand-in for the "Mine" tab of the user library (com.rz.lib_user.ui), whose account services are
// not available: a plain page titled 我的.
package com.rz.lib_user.ui

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment

class MineFragment : Fragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return TextView(requireContext()).apply {
            text = "我的"
            textSize = 18f
            gravity = Gravity.CENTER
        }
    }
}
