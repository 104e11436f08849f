/*
 * Profile screen that shows and edits the signed-in user's data. On start it asks ProfileViewModel
 * to load the user, and several observers on viewModel.user fill the avatar, nickname, ID and
 * phone views. A new avatar goes through four steps: it is picked from the album, cropped to a
 * square in the app's external temp folder, compressed in onActivityResult, then uploaded with
 * CloudStore, and the returned URL goes to viewModel.editAvatar. The nickname, phone, logout and
 * delete-account actions use dialog views from the layout, and each click sets up its dialog's
 * texts and callback before showing it.
 */
package emmo.charge.app.activity

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import androidx.lifecycle.lifecycleScope
import emmo.charge.app.R
import emmo.charge.app.base.BaseChargeActivity
import emmo.charge.app.databinding.ActivityProfileBinding
import emmo.charge.app.expand.crClick
import emmo.charge.app.expand.loadStringRes
import emmo.charge.app.util.CRUtil
import emmo.charge.app.util.CloudStore
import emmo.charge.app.util.GlideEngine
import emmo.charge.app.view.EditDialog
import emmo.charge.app.view.crop.Crop
import emmo.charge.app.view.easyphotos.EasyPhotos
import emmo.charge.app.view.easyphotos.callback.SelectCallback
import emmo.charge.app.view.easyphotos.engine.ImageEngine
import emmo.charge.app.view.easyphotos.models.album.entity.Photo
import emmo.charge.app.viewmodel.ProfileViewModel
import emmo.charge.base.expand.fitNavigationBar
import emmo.charge.base.expand.fitStatusBar
import emmo.charge.base.expand.toast
import emmo.charge.base.image.loadImage
import emmo.charge.base.utils.L
import id.zelory.compressor.Compressor
import id.zelory.compressor.constraint.quality
import id.zelory.compressor.constraint.resolution
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.io.File

class ProfileActivity : BaseChargeActivity<ActivityProfileBinding, ProfileViewModel>() {
    override fun initData() {
        // LiveData gives its latest value to an observer when it becomes active, so the views fill
        // in whichever of initData and initView runs first.
        viewModel.getUserInfoFromServer()
    }

    override fun initView() {
        binding.llRoot.fitStatusBar()
        binding.tvDeleteAccount.fitNavigationBar()
        binding.imvBack.crClick {
            finish()
        }
        initAvatar()
        initNickName()
        initID()
        initPhone()
        initLogout()
        initDeleteAccount()
    }

    private fun initAvatar() {
        // An empty avatarUrl shows the launcher icon instead, and both cases are circle-cropped.
        viewModel.user.observe(this) {
            if (it.avatarUrl.isEmpty()) {
                binding.imvAvatar.loadImage(R.mipmap.ic_launcher){
                    circleCrop()
                }
            } else {
                binding.imvAvatar.loadImage(it.avatarUrl){
                    circleCrop()
                }
            }
        }
        binding.rlAvatar.crClick {
            // The FileProvider authority is built from the package name, so it has to match the
            // provider declared for this app. setCount(1) limits the pick to one photo.
            EasyPhotos.createAlbum(this, true, false, GlideEngine.getInstance() as ImageEngine)
                .setFileProviderAuthority("${packageName}.FileProvider")
                .setCount(1)
                .start(object : SelectCallback() {
                    override fun onResult(photos: java.util.ArrayList<Photo>?, isOriginal: Boolean) {
                        // A null or empty result is ignored, and only the first photo is used.
                        if (photos != null && photos.size > 0) {
                            val photoPath = photos[0].uri
                            L.d("图片选择完成：photoPath-->${photoPath}")
                            // The temp folder is created first so the cropper has a folder to
                            // write its output into.
                            File(getExternalFilesDir("temp")!!.absolutePath).mkdirs()
                            // The millisecond timestamp gives each crop its own file name, so an
                            // earlier crop is not reused.
                            val destination = Uri.fromFile(
                                File(
                                    getExternalFilesDir("temp")!!.absolutePath,
                                    "cropped" + System.currentTimeMillis()
                                )
                            )
                            // Passing this activity makes the crop result come back through
                            // onActivityResult with Crop.REQUEST_CROP.
                            Crop.of(photoPath, destination).asSquare().start(this@ProfileActivity)
                        }
                    }

                    override fun onCancel() {
                        L.d("photos:onCancel")
                    }
                })
        }
    }

    @Deprecated("Deprecated in Java")
    @Suppress("DEPRECATION")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only a successful crop continues; other request codes and cancelled crops go only to
        // super.
        if (resultCode == Activity.RESULT_OK && requestCode == Crop.REQUEST_CROP) {
            // The output is a file URI, so its path is a file-system path that File can open.
            val photoPath = Crop.getOutput(data).path
            if (photoPath != null) {
                L.d("cropPath:${photoPath}")
                // The loading indicator covers compression and upload; onFail hides it.
                showLoading()
                lifecycleScope.launch {
                    // compress suspends inside lifecycleScope. The image is limited to 300x300 and
                    // re-encoded at quality 80 before upload.
                    val compressedImage = Compressor.compress(mContext, File(photoPath)) {
                        resolution(300, 300)
                        quality(80)
                    }
                    L.d("图片压缩完成：photoPath-->${compressedImage.path}")
                    CloudStore.upload(compressedImage.path, object : CloudStore.UploadListener {
                        override fun onSuccess(url: String) {
                            L.d("图片上传完成：photoPath-->${url}")
                            // editAvatar is relaunched on Dispatchers.Main, so it runs on the main
                            // thread whatever thread calls the listener.
                            lifecycleScope.launch(Dispatchers.Main) {
                                viewModel.editAvatar(url)
                            }
                        }

                        // On failure the loading indicator is hidden and the error text is shown
                        // as a toast.
                        override fun onFail(error: String) {
                            dismissLoading()
                            toast(this@ProfileActivity,error)
                        }

                    })
                }
            }
        }
    }

    private fun initNickName() {
        viewModel.user.observe(this) {
            // An empty nickname shows the not_set string instead of a blank field.
            if (it.nickname.isEmpty()) {
                binding.tvNickname.setText(R.string.not_set)
            } else {
                binding.tvNickname.text = it.nickname
            }
        }
        binding.rlNickname.crClick {
            // The dialog view is shared, so its title, hint, mode and listener are set again on
            // every click.
            binding.dvEdit.setTitle(loadStringRes(R.string.edit_nickname))
            binding.dvEdit.setEditHint(loadStringRes(R.string.please_input_nickname))
            binding.dvEdit.setModeString()
            binding.dvEdit.mOnCheckListener = object : EditDialog.OnCheckListener {
                override fun onCheck(editContent: String) {
                    viewModel.editNickname(editContent)
                }
            }
            binding.dvEdit.show()
        }
    }

    private fun initID() {
        viewModel.user.observe(this) {
            binding.tvId.text = it.userId
        }
        binding.rlId.crClick {
            // The ID is copied only once a user has loaded; a null value makes the click do
            // nothing.
            viewModel.user.value?.let {
                CRUtil.putClip(this, it.userId)
                toast(this, R.string.copy_success)
            }
        }
    }

    private fun initPhone() {
        viewModel.user.observe(this) {
            binding.tvPhone.text = it.mobile
        }
        binding.rlPhone.crClick {
            binding.dvPhoneLogin.setBindMode()
            // A successful bind writes the number straight into tvPhone, and the next user update
            // replaces it with that user's mobile.
            binding.dvPhoneLogin.onBindSuccess = { phone ->
                binding.tvPhone.text = phone
            }
            binding.dvPhoneLogin.show()
        }
    }

    private fun initLogout() {
        binding.slLogout.crClick {
            binding.dvLogout.setTitle(loadStringRes(R.string.logout))
            binding.dvLogout.setContent(loadStringRes(R.string.sure_logout))
            // The callback is set on each click and runs logout only when the dialog confirms.
            binding.dvLogout.mOnCheck = {
                viewModel.logout()
            }
            binding.dvLogout.show()
        }
    }

    private fun initDeleteAccount() {
        binding.tvDeleteAccount.crClick {
            binding.dvDeleteAccount.setTitle(loadStringRes(R.string.delete_account))
            binding.dvDeleteAccount.setContent(loadStringRes(R.string.delete_account_explain))
            // Only the delete-account dialog gets this title colour; the logout dialog keeps its
            // default.
            binding.dvDeleteAccount.binding.tvTitle.setTextColor(Color.parseColor("#E06457"))
            binding.dvDeleteAccount.mOnCheck = {
                viewModel.deleteAccount()
            }
            binding.dvDeleteAccount.show()
        }
    }
}
