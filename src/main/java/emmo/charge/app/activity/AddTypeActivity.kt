/*
 * Sets up a screen for adding or editing a custom type, passing the intent's init_type and edit_id
 * into AddTypeViewModel. The header holds an expense/income tab, a title field and a save button,
 * and the view model keeps their values. A five-column icon grid uses full-row section headers and
 * a bottom tab row that follows it both ways: choosing a tab scrolls to that tab's header, and
 * scrolling moves the tab to the section of the first fully visible item. initTop reads
 * viewModel.itemId, itemType and typeTitle, so it expects preInit to have filled them already.
 */
package emmo.charge.app.activity

import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.flyco.tablayout.listener.CustomTabEntity
import com.flyco.tablayout.listener.OnTabSelectListener
import emmo.charge.app.R
import emmo.charge.app.adapter.AddTypeAdapter
import emmo.charge.app.base.BaseChargeActivity
import emmo.charge.app.constant.CRConstant
import emmo.charge.app.databinding.ActivityAddTypeBinding
import emmo.charge.app.entity.IconTabData
import emmo.charge.app.entity.TextTabData
import emmo.charge.app.expand.crItemClick
import emmo.charge.app.expand.crClick
import emmo.charge.app.expand.shake
import emmo.charge.app.expand.loadStringRes
import emmo.charge.app.util.CRUtil
import emmo.charge.app.util.UserHelper
import emmo.charge.app.viewmodel.AddTypeViewModel
import emmo.charge.base.expand.fitStatusBar
import emmo.charge.base.expand.fitNavigationBar
import emmo.charge.base.expand.gridSpaceDivider
import emmo.charge.base.expand.getImageRes
import emmo.charge.base.expand.startActivity

class AddTypeActivity : BaseChargeActivity<ActivityAddTypeBinding, AddTypeViewModel>() {
    lateinit var adapter: AddTypeAdapter
    lateinit var layoutManager: GridLayoutManager
    override fun initData() {
        val type = intent.getIntExtra("init_type", 0)
        // An edit_id of 0 means add mode, which initTop checks through viewModel.itemId.
        val itemId = intent.getLongExtra("edit_id", 0L)
        viewModel.preInit(type, itemId)
        viewModel.initData()

    }

    override fun initView() {
        binding.llRoot.fitStatusBar()
        initTop()
        initRv()
        initBottomTab()
    }

    private fun initTop() {
        binding.imvBack.crClick {
            finish()
        }

        //添加模式和编辑模式改变界面元素

        //编辑模式下隐藏收入支出选择tab
        if (viewModel.itemId == 0L) {
            binding.tvPageTitle.setText(R.string.add_custom_type)
        } else {
            binding.tvPageTitle.setText(R.string.edit_custom_type)
            binding.tabType.visibility = View.GONE
        }
        binding.imvAdd.crClick {
            // A result of 1 shakes the title field, 0 closes the screen, and any other value
            // leaves the screen as it is.
            val result = viewModel.save()
            if (result == 1) {
                binding.etTitle.shake()
            } else if (result == 0) {
                finish()
            }
        }

        binding.tabType.setTabData(
            arrayListOf<CustomTabEntity>(
                TextTabData(R.string.expend.loadStringRes()),
                TextTabData(R.string.income.loadStringRes())
            )
        )
        // The tab index is used as the item type: tab 0 is expense and tab 1 is income, matching
        // the order in which the tabs were added just above.
        binding.tabType.currentTab = viewModel.itemType
        setIconBg(viewModel.itemType)
        // The preview starts with the first TYPE_ICON entry. The iconList observer replaces it
        // once a selectIconName is set.
        binding.typeIconView.load(CRConstant.TYPE_ICON[0])
        binding.tabType.setOnTabSelectListener(object : OnTabSelectListener {
            override fun onTabSelect(position: Int) {
                //设置图标背景
                CRUtil.vibratorAndSound(mContext)
                viewModel.itemType = position
                setIconBg(position)
            }

            override fun onTabReselect(position: Int) {
            }
        })

        binding.etTitle.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            // Every edit is copied into viewModel.typeTitle, so save reads the current text.
            // Because this watcher is registered before the setText below, prefilling the field
            // writes the same value back.
            override fun afterTextChanged(s: Editable?) {
                s?.let {
                    viewModel.typeTitle = it.toString()
                }
            }
        })

        //编辑模式下初始化输入信息
        if (!TextUtils.isEmpty(viewModel.typeTitle)) {
            binding.etTitle.setText(viewModel.typeTitle)
        }

    }


    /**
     * Type 0 (expense) gets the pink circle, and every other value gets the blue one.
     */
    private fun setIconBg(type: Int) {
        if (type == 0) {
            binding.typeIconView.setBackgroundResource(R.drawable.circle_bg_pink)

        } else {
            binding.typeIconView.setBackgroundResource(R.drawable.circle_bg_blue)
        }
    }

    private fun initRv() {
        adapter = AddTypeAdapter()
        layoutManager = GridLayoutManager(mContext, 5)
        layoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
            // With 5 columns, a header takes all 5 spans and an icon takes 1. For example, a
            // header at position 0 fills row one, and icons 1 to 5 fill row two.
            override fun getSpanSize(position: Int): Int {
                // header 占满一整行
                return if (adapter.getItemViewType(position) == AddTypeAdapter.SECTION_TYPE) {
                    5
                } else {
                    1
                }
            }
        }
        binding.rvIcon.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // 用Rv 判断 快滚动条的位置 来设置底部导航栏的选中状态
                val firstVisibleItemPosition = layoutManager.findFirstCompletelyVisibleItemPosition()
                val firstVisibleItem = adapter.getItem(firstVisibleItemPosition)
                firstVisibleItem?.let {
                    if (it.sectionPosition != binding.tabIcon.currentTab) {
                        binding.tabIcon.currentTab = it.sectionPosition
                    }
                }
            }
        })
        binding.rvIcon.layoutManager = layoutManager
        binding.rvIcon.adapter = adapter
        binding.rvIcon.itemAnimator = null
        binding.rvIcon.gridSpaceDivider(25, 15)
        // When the list arrives with a preselected icon name, the preview loads that icon. The old
        // highlighted cell is redrawn before selectPosition changes, then the cell found by
        // findImageIconPosition is redrawn as selected.
        viewModel.iconList.observe(this) {
            adapter.submitList(it)
            if (!TextUtils.isEmpty(viewModel.selectIconName)) {
                binding.typeIconView.load(viewModel.selectIconName!!)
                adapter.notifyItemChanged(adapter.selectPosition)
                adapter.selectPosition = viewModel.findImageIconPosition()
                adapter.notifyItemChanged(adapter.selectPosition)
            }
        }

        adapter.crItemClick { data, view, position ->
            data.icon?.let { icon ->
                if (adapter.getItemViewType(position) == AddTypeAdapter.ITEM_TYPE) {
                    //Vip图标无限制
                    if (position > CRConstant.TYPE_ICON.size && !UserHelper.isVip()) {
                        startActivity(VipActivity::class.java)
                        return@crItemClick
                    }
                    binding.typeIconView.load(icon.imageName)
                    viewModel.selectIconName = icon.imageName
                    // The old position is notified before selectPosition is overwritten, so the
                    // old cell rebinds unselected and the new one rebinds selected.
                    adapter.notifyItemChanged(adapter.selectPosition)
                    adapter.selectPosition = position
                    adapter.notifyItemChanged(position)
                }
            }
        }
    }

    private fun initBottomTab() {
        binding.slTabIcon.fitNavigationBar()
        // The tab order must match the order of the section headers in the grid, because
        // onTabSelect uses the tab position as an index into the header list. The first two tabs
        // show images, and the others show the first space-separated word of each text icon
        // string.
        binding.tabIcon.setTabData(
            arrayListOf<CustomTabEntity>(
                IconTabData(CRConstant.TYPE_ICON[0].getImageRes(mContext,"mipmap")),
                IconTabData(CRConstant.FLAT_ICON[0].getImageRes(mContext,"mipmap")),
                TextTabData(CRConstant.TEXT_ICON_CLOTHES.split(" ")[0]),
                TextTabData(CRConstant.TEXT_ICON_TOOLS.split(" ")[0]),
                TextTabData(CRConstant.TEXT_ICON_FOOD.split(" ")[0]),
                TextTabData(CRConstant.TEXT_ICON_SPORT.split(" ")[0]),
                TextTabData(CRConstant.TEXT_ICON_TRAVEL.split(" ")[0]),
                TextTabData(CRConstant.TEXT_ICON_NATURE.split(" ")[0])
            )
        )

        binding.tabIcon.setOnTabSelectListener(object : OnTabSelectListener {
            override fun onTabSelect(position: Int) {
                CRUtil.vibratorAndSound(mContext)
                // 运用 MutableList<Int> 存储 header 分布的位置，滚动到所选分类
                val headerArray: MutableList<Int> = mutableListOf()
                for (i in 0 until adapter.items.size) {
                    if (adapter.getItemViewType(i) == AddTypeAdapter.SECTION_TYPE) {
                        headerArray.add(i)
                    }
                }
                val scrollPosition = headerArray[position]
                layoutManager.scrollToPositionWithOffset(scrollPosition, 0)
            }

            override fun onTabReselect(position: Int) {
            }
        })
    }
}
