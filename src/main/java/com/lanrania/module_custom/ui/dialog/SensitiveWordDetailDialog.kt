/*
 * Centered dialog that shows one sensitive word, a Chinese label for its type, and a rewrite
 * suggestion chosen by that type. The caller supplies the entry through setWordDetail before
 * showing. initView reads it once after the view is created, so later calls do not refresh the
 * text. onCreateDialog gives the window a transparent background and centered gravity, and onStart
 * stretches it to full width. Back is consumed, while outside touches and the close button
 * dismiss.
 */
package com.lanrania.module_custom.ui.dialog

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.DialogFragment

import com.mingzhi.lib_base.R
import com.lanrania.module_custom.databinding.DialogSensitiveWordDetailBinding
import com.lanrania.module_custom.model.SensitiveWordDetail

class SensitiveWordDetailDialog : DialogFragment() {

    private var binding: DialogSensitiveWordDetailBinding? = null
    /**
     * When this is null, the word, type, and suggestion views keep their layout defaults. It is a
     * plain field and is not kept if the fragment is recreated.
     */
    private var wordDetail: SensitiveWordDetail? = null

    fun setWordDetail(detail: SensitiveWordDetail) {
        this.wordDetail = detail
    }

    override fun getTheme(): Int {
        return R.style.StyleBaseDialog
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DialogSensitiveWordDetailBinding.inflate(inflater, container, false)

        dialog?.setOnKeyListener { _, keyCode, event ->
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                return@setOnKeyListener true
            }
            return@setOnKeyListener false
        }
        return binding?.root
    }

    /**
     * Runs before onStart. The centered gravity set here survives because onStart changes only
     * width and height.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        dialog.window?.let { window ->
            window.setGravity(Gravity.CENTER)
            // The transparent background lets the layout's own background and corners show.
            window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }
        return dialog
    }

    override fun onStart() {
        super.onStart()
        dialog?.setCanceledOnTouchOutside(true)
        
        // 设置dialog宽度占满屏幕，居中显示
        dialog?.window?.let { window ->
            val params = window.attributes
            // Sets only width and height, so the gravity from onCreateDialog stays in effect.
            params.width = ViewGroup.LayoutParams.MATCH_PARENT
            params.height = ViewGroup.LayoutParams.WRAP_CONTENT
            window.attributes = params
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
    }

    private fun initView() {
        binding?.let { binding ->
            // 显示敏感词信息
            wordDetail?.let { word ->
                binding.tvWord.text = word.word
                
                // 根据type字段显示对应的中文描述
                val typeText = when(word.type) {
                    "ABSOLUTE" -> "绝对化用语"
                    "ADVERTISING" -> "广告禁用词"
                    "MEDICAL" -> "医疗相关"
                    "OTHER" -> "其他"
                    else -> word.type
                }
                // ABSOLUTE, ADVERTISING, MEDICAL, and OTHER map to Chinese labels. Any other type
                // code is shown unchanged.
                binding.tvType.text = typeText
                
                // 根据敏感词类型显示不同的修改建议
                val suggestionText = when (word.type) {
                    "ABSOLUTE" -> "建议删除或修改绝对化用语，如\"最\"、\"第一\"、\"唯一\"等，避免违反广告法。"
                    "ADVERTISING" -> "建议删除或修改广告禁用词，如\"国家级\"、\"全球级\"、\"独家\"等，避免违反广告法。"
                    "MEDICAL" -> "建议删除或修改医疗相关用语，如\"治疗\"、\"治愈\"、\"特效\"等，避免涉及医疗宣传。"
                    else -> "建议删除或修改该敏感词，确保内容合规。"
                }
                // The suggestion mapping has no OTHER case, so OTHER and unknown codes both get
                // the general suggestion.
                binding.tvSuggestion.text = suggestionText
            }

            // 关闭按钮
            binding.btnClose.setOnClickListener {
                dismiss()
            }
        }
    }

    override fun dismiss() {
        // Returns early when no fragment manager is attached, because super.dismiss needs one to
        // remove the fragment.
        if (fragmentManager == null) return
        super.dismiss()
    }
}
