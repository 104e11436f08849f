/*
 * Shows a help screen listing question-and-answer pairs built from four parallel string-array
 * resources, and opens a detail screen for whichever pair is tapped. initData appends the pairs to
 * mQAList, and initView submits that list to the adapter as it stands when initView runs.
 */
package emmo.charge.app.activity

import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import emmo.charge.app.R
import emmo.charge.app.base.BaseChargeActivity
import emmo.charge.app.base.BaseChargeViewModel
import emmo.charge.app.databinding.ActivityHelpBinding
import emmo.charge.app.entity.QA
import emmo.charge.app.expand.crClick
import emmo.charge.app.expand.crItemClick
import emmo.charge.base.expand.fitStatusBar
import emmo.charge.base.expand.startActivity

class HelpActivity : BaseChargeActivity<ActivityHelpBinding, BaseChargeViewModel>() {

    private val mQAList: MutableList<QA> = mutableListOf()

    private lateinit var qaAdapter: QAAdapter

    override fun initData() {
        val questionCNs = resources.getStringArray(R.array.help_question_cn)
        val questionENs = resources.getStringArray(R.array.help_question_en)
        val answerCNs = resources.getStringArray(R.array.help_answer_cn)
        val answerENs = resources.getStringArray(R.array.help_answer_en)
        // The Chinese question array sets the count, so each other array needs at least as many
        // entries or indexing throws; for example, 5 questions read answers at indices 0 to 4.
        questionCNs.forEachIndexed { index, question ->
            mQAList.add(QA(question, questionENs[index], answerCNs[index], answerENs[index]))
        }
    }

    override fun initView() {
        binding.run {
            llRoot.fitStatusBar()
            imvBack.crClick {
                finish()
            }
            recyclerView.layoutManager = LinearLayoutManager(mContext)
            qaAdapter = QAAdapter()
            recyclerView.adapter = qaAdapter
            qaAdapter.submitList(mQAList)
            qaAdapter.crItemClick { item, view, position ->
                val bundle = Bundle().apply {
                    // The tapped QA is passed under the key qa_item, so the receiving screen has
                    // to read that same key.
                    putParcelable("qa_item", item)
                }
                startActivity(QADetailActivity::class.java, bundle)
            }
        }
    }

}
