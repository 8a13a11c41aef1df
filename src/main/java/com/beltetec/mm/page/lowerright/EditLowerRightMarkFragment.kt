/*
 * Shows a horizontal strip of lower-right watermark templates and writes the user's choice into
 * the activity-scoped EditLowerRightModel, whose lowerRightState holds the one shared selection.
 * The adapter is built lazily from buildTemplates and seeded with the current selection's text and
 * image. Item clicks, the secure switch and the text-edit callback all assign a new value to that
 * state. A collector mirrors every state change back into the switch and the adapter's highlighted
 * item. Picking the photo template suspends first on a storage permission request and then on the
 * image picker, so the selection changes only once a file path comes back. When LRManager's data
 * carries template -2, the view opens the text editor on the third list entry as soon as it
 * starts.
 */
package com.beltetec.mm.page.lowerright

import android.app.Activity
import android.content.Context
import android.view.View
import androidx.core.view.doOnPreDraw
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.gd.baselib.base.BaseFragment
import com.beltetec.mm.adapter.LowerRightAdapter
import com.beltetec.mm.databinding.FragmentEditLowerRightMarkBinding
import com.beltetec.mm.lowerright.LRData
import com.beltetec.mm.lowerright.LRManager
import com.beltetec.mm.lowerright.LRSecure
import com.beltetec.mm.lowerright.Offset
import com.beltetec.mm.page.model.EditLowerRightModel
import com.beltetec.mm.utils.WatermarkManager
import com.beltetec.mm.utils.dpToPx
import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.XXPermissions
import com.luck.picture.lib.entity.MediaExtraInfo
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import app.picture.PictureSelectorHelper
import java.io.File
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

class EditLowerRightMarkFragment : BaseFragment() {

    /**
     * Inflated once per fragment instance on first access, so bindingRoot, initView and the
     * collectors all work on the same view tree.
     */
    private val binding by lazy { FragmentEditLowerRightMarkBinding.inflate(layoutInflater) }
    /**
     * Scoped to the activity, so the selection outlives this fragment and is shared with anything
     * else in the same activity that obtains EditLowerRightModel this way.
     */
    private val viewModel by activityViewModels<EditLowerRightModel> { ViewModelProvider.AndroidViewModelFactory.getInstance(requireActivity().application) }
    override fun bindingRoot(): View = binding.root
    /**
     * Built on first access, which happens in initView. It reads the view model and calls
     * requireContext, so touching it before the fragment is attached would throw.
     */
    private val adapter by lazy {
        buildTemplates()
                .apply {
                    // Carry the text and image of the current selection over to its template.
                    forEach { local ->
                        viewModel.lowerRightState.value?.let { state ->
                            if (state.sameItem(local)) {
                                local.title = state.title
                                local.userName = state.userName
                                local.image = state.image
                            }
                        }
                    }
                }
                .let {
                    // handleTitledItem is handed to the adapter as its item-action callback; the
                    // act codes the adapter passes are interpreted by handleItemAction.
                    LowerRightAdapter(this@EditLowerRightMarkFragment::handleTitledItem, it)
                        .apply {
                            // The click runs in a coroutine because the photo template has to
                            // suspend on the permission dialog and the picker before the state can
                            // change.
                            setOnItemClickListener { clickedAdapter, _, position ->
                                lifecycleScope.launch {
                                    val item = clickedAdapter.getItem(position) as LRData
                                    // Template -1 is the custom photo entry. A null result from
                                    // choosePhoto (permission refused or no file) ends the
                                    // coroutine and leaves the current selection untouched.
                                    if (item.template == -1) {
                                        item.image = choosePhoto() ?: return@launch
                                    }
                                    // The adapter's own item object becomes the state value, so
                                    // the photo path written just above is kept both in the list
                                    // and in the selection.
                                    viewModel.lowerRightState.value = item
                                }
                            }
                        }
                }
    }

    /**
     * Nothing to load here; all setup happens in initView.
     */
    override fun initData(context: Context?) = Unit

    override fun initView(view: View?) {
        binding.recyclerView.adapter = adapter
        binding.recyclerView.layoutManager = LinearLayoutManager(activity, RecyclerView.HORIZONTAL, false)
        binding.recyclerView.addItemDecoration(object : RecyclerView.ItemDecoration() {})
        // doOnPreDraw fires once, after layout and before the next frame, so scrollToPosition
        // works on a measured list. Matching is by template number only, so of the two template-17
        // entries the first one wins.
        binding.recyclerView.doOnPreDraw {
            // Bring the currently selected template into view once the list is laid out.
            val selected = viewModel.lowerRightState.value?.template
            val position = adapter.data.indexOfFirst { it.template == selected }
            if (position >= 0) {
                binding.recyclerView.scrollToPosition(position)
            }
        }

        // Only secure.enabled changes, on a copy of the state; when there is no selection, the
        // safe call yields null and the state stays null.
        binding.codeSwitch.setOnCheckedChangeListener { _, isChecked ->
            val state = viewModel.lowerRightState
            val current = state.value
            state.value = current?.copy(
                    secure = current.secure.copy(enabled = isChecked)
            )
        }

        // Setting isChecked to the value the switch already has does not call its change listener,
        // so this collector and the switch listener do not trigger each other in a loop.
        lifecycleScope.launch {
            viewModel.lowerRightState.collectLatest { state ->
                binding.codeSwitch.isChecked = state?.secure?.enabled == true
                // 列表标出当前选择（选中项才显示编辑/删除）
                adapter.selectedItem = state
            }
        }

        // Runs once when the view is created. dataFlow is read by value, not collected, so a later
        // change to it does not reopen the editor.
        lifecycleScope.launch {
            val data = LRManager.dataFlow.value
            // Template -2 opens the text editor of the third template right away.
            if (data?.template != -2) {
                return@launch
            }
            // Both conditions must hold: template -2 in the stored data and edit mode reported by
            // WatermarkManager.
            if (WatermarkManager.instance.isLrEdit().not()) {
                return@launch
            }
            // Index 2 is the first entry after the fixed -1 and 0 templates, that is, whichever
            // template passed the addIfVisible filter first. For example, if 13 is hidden, it is
            // the first template 17. With only two entries, nothing happens.
            val local = adapter.getItemOrNull(2) ?: return@launch
            // The entry's fields are copied into the existing state so the selection switches to
            // it before the editor opens; a null state stays null.
            viewModel.lowerRightState.value = viewModel.lowerRightState.value?.copy(
                    title = local.title,
                    userName = local.userName,
                    template = local.template,
                    secure = local.secure,
                    image = local.image,
                    childId = local.childId
            )
            // act 0 opens the text pop with focus index 2, and keyboard false is passed to the pop
            // as isVbInput.
            handleItemAction(local, 0, 2, false)
        }
    }

    // Templates listed by WaterHelper stay hidden.
    private fun ArrayList<LRData>.addIfVisible(data: LRData) {
        // The lookup is by template number as a string, so listing "17" hides both template-17
        // entries regardless of childId.
        val hide = WatermarkManager.instance.isInRlList(data.template.toString())
        if (hide) return
        add(data)
    }

    /**
     * Turns the XXPermissions callback into a suspend call that resumes with true on grant and
     * false on denial. On a permanent denial, XXPermissions' permission settings screen is opened,
     * but the coroutine still resumes with false at once, so the caller does not wait for the user
     * to come back.
     */
    private suspend fun requestStoragePermission(): Boolean = suspendCoroutine {
        XXPermissions.with(context)
                .permission("android.permission.READ_EXTERNAL_STORAGE")
                .request(object : OnPermissionCallback {
                    override fun onGranted(permissions: MutableList<String>?, all: Boolean) {
                        it.resume(true)
                    }

                    override fun onDenied(permissions: MutableList<String>?, never: Boolean) {
                        if (never) {
                            XXPermissions.startPermissionActivity(context, permissions)
                        }
                        it.resume(false)
                    }
                })
    }

    /**
     * Returns the absolute path of the picked, compressed and cropped image, or null when
     * permission is refused or the picker reports no file. context is cast to Activity, so this
     * must run while the fragment is attached.
     */
    private suspend fun choosePhoto(): String? {
        val status = requestStoragePermission()
        if (status.not()) return null
        return suspendCoroutine {
            PictureSelectorHelper.getInstance()
                    .openImageWithCompressAndCrop((context as Activity), object : PictureSelectorHelper.OnSquareFileCallback {
                        override fun onSquareCallBack(file: File?, info: MediaExtraInfo?) {
                            it.resume(file?.absolutePath)
                        }
                    })
        }
    }

    /**
     * Returns the template catalogue in display order. The photo entry (-1, its image taken from
     * LRManager.savedJson) and the plain entry (0) are always present; every other entry goes
     * through addIfVisible. Offsets built with dpToPx scale with screen density; the literal
     * numbers, such as template 16's, do not.
     */
    fun buildTemplates(): MutableList<LRData> {
        return ArrayList<LRData>().apply {
            add(LRData(title = "", userName = "", template = -1, image = LRManager.savedJson))
            // let here only runs the block on the list and returns the LRSecure it builds, so it
            // is the same as passing that value directly.
            add(LRData(title = "", userName = "", template = 0, secure = let { LRSecure(enabled = false) }))
            addIfVisible(
                    LRData(
                            title = "修改水印",
                            userName = "",
                            template = 13,
                            secure = let {
                                LRSecure(
                                        offset = Offset(requireContext().dpToPx(2f), -requireContext().dpToPx(2f)),
                                        enabled = true
                                )
                            },
                    )
            )
            addIfVisible(
                    LRData(
                            title = "修改水印",
                            userName = "",
                            template = 17,
                            secure = let {
                                LRSecure(
                                        offset = Offset(requireContext().dpToPx(2f), -requireContext().dpToPx(2f)),
                                        enabled = true
                                )
                            },
                    )
            )
            // Same template number 17 as the entry above; childId 1 is the only field that differs
            // between the two.
            addIfVisible(
                    LRData(
                            title = "修改水印",
                            userName = "",
                            template = 17,
                            secure = let {
                                LRSecure(
                                        offset = Offset(requireContext().dpToPx(2f), -requireContext().dpToPx(2f)),
                                        enabled = true
                                )
                            },
                            childId = 1
                    )
            )
            addIfVisible(
                    LRData(
                            title = "修改水印",
                            userName = "",
                            template = 14,
                            secure = let {
                                LRSecure(
                                        offset = Offset(requireContext().dpToPx(2f), 0),
                                        enabled = true
                                )
                            },
                    )
            )

            addIfVisible(
                    LRData(
                            title = "修改水印",
                            userName = "",
                            template = 1
                    )
            )

            addIfVisible(
                    LRData(
                            title = "修改水印",
                            userName = "",
                            template = 12
                    )
            )

            addIfVisible(
                LRData(
                    title = "修改相机",
                    userName = "",
                    template = 2
                )
            )

            addIfVisible(
                LRData(
                    title = "修改水印相机",
                    userName = "",
                    template = 10
                )
            )
            addIfVisible(
                LRData(
                    title = "修改水印相机",
                    userName = "",
                    template = 11
                )
            )
            addIfVisible(
                    LRData(
                            title = "修改相机",
                            userName = "",
                            offset = Offset(0, 0),
                            template = 3,
                            secure = LRSecure(enabled = false)
                    )
            )

            addIfVisible(
                    LRData(
                            title = "修改水印相机",
                            userName = "",
                            template = 4,
                            secure = let {
                                LRSecure(enabled = false)
                            }
                    )
            )

            addIfVisible(
                LRData(
                    title = "修改水印相机",
                    userName = "",
                    template = 5
                )
            )
            // Template 15 has both an outer offset and a secure offset in dp. Its secure offset
            // leaves enabled at the LRSecure default.
            addIfVisible(
                    LRData(
                            title = "修改水印相机",
                            userName = "",
                            offset = Offset(
                                    -requireContext().dpToPx(7f),
                                    -requireContext().dpToPx(3f)
                            ),
                            template = 15,
                            secure = let {
                                LRSecure(
                                        offset = Offset(
                                                requireContext().dpToPx(5f),
                                                requireContext().dpToPx(1f)
                                        )
                                )
                            },
                    )
            )
            addIfVisible(
                    LRData(
                            title = "修改",
                            userName = "",
                            template = 6
                    )
            )

            addIfVisible(
                    LRData(
                            title = "修改",
                            userName = "",
                            template = 7
                    )
            )
            addIfVisible(
                    LRData(
                            title = "修改",
                            userName = "",
                            template = 8,
                    )
            )

            // A raw pixel offset that does not go through dpToPx, so its visible size varies with
            // screen density.
            addIfVisible(
                    LRData(
                            title = "修改相机",
                            userName = "",
                            offset = let {
                                Offset(-21, -26)
                            },
                            template = 16,
                            secure = LRSecure(enabled = false)
                    )
            )
            addIfVisible(
                    LRData(
                            title = "修改",
                            userName = "",
                            template = 18,
                    )
            )

            addIfVisible(
                    LRData(
                            title = "修改",
                            userName = "",
                            template = 9
                    )
            )
            addIfVisible(
                    LRData(
                            title = "修改",
                            userName = "",
                            template = 19,
                            secure = LRSecure(offset = Offset(requireContext().dpToPx(1f), 0)),
                    )
            )
        }
    }

    /**
     * act -1 clears the item's photo, and act 0 edits its text; any other act value does nothing.
     * focusIndex and keyboard are used only by act 0 and go straight to EditLowerRightTextPop.
     */
    private suspend fun handleItemAction(
            data: LRData,
            act: Int,
            focusIndex: Int = -1,
            keyboard: Boolean = true
    ) {
        when (act) {
        -1 -> {
            // The item's image and the saved value in LRManager are cleared before the state is
            // touched.
            data.image = null
            LRManager.saveValue(null)
            val state = viewModel.lowerRightState
            // If the cleared item's template is the one in use, the selection falls back to
            // template 0 with no image. Otherwise the state's image is set to null and the list
            // rows of that template are redrawn.
            if (state.value?.template == data.template) {
                state.value = state.value?.copy(
                        template = 0,
                        image = null
                )
            } else {
                state.value = state.value?.copy(
                        image = null
                )
                adapter.notifyTemplateChanged(data.template)
            }
        }
        0 -> {
            val pop = EditLowerRightTextPop(
                    context = context,
                    item = data,
                    focusIndex = focusIndex,
                    isVbInput = keyboard
            )

            // showWithResult suspends until the pop closes; a null result counts as a cancel and
            // leaves both the item and the state unchanged.
            val text: LRText? = pop.showWithResult()
            if (text != null) {
                // A null name is stored as an empty string, so this path never makes userName
                // null.
                data.userName = text.name ?: ""
                data.title = text.text
                val state = viewModel.lowerRightState
                // Only the selected item pushes its new text into the state; any other item just
                // has its row redrawn so the list shows the edited text.
                if (state.value?.sameItem(data) == true) {
                    state.value = state.value
                            ?.copy(
                                    title = data.title,
                                    userName = data.userName
                            )
                } else {
                    adapter.notifyTemplateChanged(data.template)
                }
            }
        }
        }
    }
    /**
     * The focus index comes from the title. A title containing 修改, as every built-in one except
     * those of templates -1 and 0 does, gives 2 (e.g. "修改水印" → 2). Any other title, including the
     * empty one, gives -1. keyboard keeps its default true.
     */
    private suspend fun handleTitledItem(data: LRData, act: Int) {
        handleItemAction(data, act, if (data.title.contains("修改").not()) -1 else 2)
    }
}
