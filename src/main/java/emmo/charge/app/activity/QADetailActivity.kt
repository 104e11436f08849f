/*
 * Shows a single question with its Chinese and English question and answer texts, all taken from
 * the QA item in the launching intent.
 */
package emmo.charge.app.activity

import emmo.charge.app.base.BaseChargeActivity
import emmo.charge.app.base.BaseChargeViewModel
import emmo.charge.app.databinding.ActivityQaDetailBinding
import emmo.charge.app.entity.QA
import emmo.charge.app.expand.crClick
import emmo.charge.base.expand.fitStatusBar

class QADetailActivity : BaseChargeActivity<ActivityQaDetailBinding, BaseChargeViewModel>() {
    lateinit var qaItem: QA
    override fun initData() {
        // The qa_item extra is required, because the !! throws without it; initView reads qaItem,
        // so this must run first.
        qaItem = intent.getParcelableExtra<QA>("qa_item")!!
    }

    override fun initView() {
        binding.llRoot.fitStatusBar()

        binding.imvBack.crClick {
            finish()
        }

        binding.tvCnQuestion.text = qaItem.questionCn
        binding.tvEnQuestion.text = qaItem.questionEn
        binding.tvCnAnswer.text = qaItem.answerCn
        binding.tvEnAnswer.text = qaItem.answerEn

    }
}
