/*
 * Runs the image picker opened by start. The caller's callback and engine are kept in the
 * companion, while the count, flags and authority travel as intent extras, and onCreate reads both
 * before building a four-column grid. Photos are queried from MediaStore off the main thread once
 * the read permission is held. Ticks go into selected, whose order gives both the numbers on the
 * cells and the order of the result. Each way out that reports to the caller goes through
 * finishWith or cancel, and the camera file path and ticked uris are kept in the saved state so a
 * recreated album carries on.
 */
package emmo.charge.app.view.easyphotos.ui

import android.Manifest
import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.ContentUris
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.provider.MediaStore
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import emmo.charge.app.R
import emmo.charge.app.databinding.ActivityEasyPhotosBinding
import emmo.charge.app.databinding.ItemRvPhotosEasyPhotosBinding
import emmo.charge.app.view.easyphotos.callback.SelectCallback
import emmo.charge.app.view.easyphotos.engine.ImageEngine
import emmo.charge.app.view.easyphotos.models.album.entity.Photo
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The album: a grid of the device's images (newest first) to tick up to `count` of, in order;
 * Done hands them to the SelectCallback, back or the back arrow cancel. With the camera on, the
 * camera button takes a photo into the app's temp folder and returns it with the ticked ones.
 */
class EasyPhotosActivity : AppCompatActivity() {

    companion object {
        private const val EXTRA_COUNT = "count"
        private const val EXTRA_CAMERA = "camera"
        private const val EXTRA_GIF = "gif"
        private const val EXTRA_AUTHORITY = "authority"
        private const val KEY_CAMERA_FILE = "camera_file"
        private const val KEY_SELECTED = "selected"
        /**
         * These request codes tell onRequestPermissionsResult and onActivityResult which request
         * is answering.
         */
        private const val REQUEST_READ = 1
        private const val REQUEST_CAMERA_PERMISSION = 2
        private const val REQUEST_CAMERA = 3

        // Held only while the album is open; the album clears them when it closes.
        private var callback: SelectCallback? = null
        private var imageEngine: ImageEngine? = null

        /**
         * The callback and engine go into the companion, and plain values go into the extras; a
         * second start before the first album closes overwrites both fields.
         */
        fun start(
            activity: Activity, count: Int, camera: Boolean, gif: Boolean, authority: String?,
            engine: ImageEngine, selectCallback: SelectCallback
        ) {
            callback = selectCallback
            imageEngine = engine
            activity.startActivity(
                Intent(activity, EasyPhotosActivity::class.java)
                    .putExtra(EXTRA_COUNT, count)
                    .putExtra(EXTRA_CAMERA, camera)
                    .putExtra(EXTRA_GIF, gif)
                    .putExtra(EXTRA_AUTHORITY, authority)
            )
        }
    }

    private lateinit var binding: ActivityEasyPhotosBinding
    private val photos = ArrayList<Photo>()
    /**
     * The ticked photos in tick order; a photo's index plus one is the number drawn on its cell,
     * and the same order is handed to the callback.
     */
    private val selected = ArrayList<Photo>()
    private var count = 1
    /**
     * Set only once the camera activity has started, and consumed in onActivityResult; it is saved
     * in the instance state so it survives a recreation while the camera is open.
     */
    private var cameraFile: File? = null
    /**
     * The uris ticked before a recreation, held until loadPhotos can match them against the
     * freshly loaded list.
     */
    private var restoredSelection: ArrayList<String>? = null
    /**
     * From API 33 reading other apps' images needs READ_MEDIA_IMAGES; older versions use the
     * storage permission.
     */
    private val readPermission =
        if (Build.VERSION.SDK_INT >= 33) Manifest.permission.READ_MEDIA_IMAGES else Manifest.permission.READ_EXTERNAL_STORAGE

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The companion fields are empty when the album was already closed or the process was
        // recreated; with nobody to report to, it closes at once.
        if (callback == null || imageEngine == null) {
            finish()
            return
        }
        binding = ActivityEasyPhotosBinding.inflate(layoutInflater)
        setContentView(binding.root)
        count = intent.getIntExtra(EXTRA_COUNT, 1)
        cameraFile = savedInstanceState?.getString(KEY_CAMERA_FILE)?.let { File(it) }
        restoredSelection = savedInstanceState?.getStringArrayList(KEY_SELECTED)

        binding.apply {
            // The shared album layout has folder, preview, original and collage controls that this
            // picker does not use, so they stay hidden.
            listOf(
                ivAlbumItems, ivSecondMenu, mSecondLevelMenu, rlPermissionsView, rootViewAlbumItems,
                rvAlbumItems, tvAlbumItems, tvClear, tvOriginal, tvPermission, tvPreview, tvPuzzle
            ).forEach { it.visibility = View.GONE }
            tvTitle.setText(R.string.selector_folder_all_easy_photos)
            // The camera button needs both the flag and an authority, since openCamera cannot
            // build a photo uri without the FileProvider authority.
            fabCamera.visibility =
                if (intent.getBooleanExtra(EXTRA_CAMERA, false) && intent.getStringExtra(EXTRA_AUTHORITY) != null) View.VISIBLE else View.GONE
            fabCamera.setOnClickListener { openCamera() }
            ivBack.setOnClickListener { cancel() }
            // A copy is handed over, so the list the caller gets is not tied to this activity's
            // own list.
            tvDone.setOnClickListener { if (selected.isNotEmpty()) finishWith(ArrayList(selected)) }
            rvPhotos.layoutManager = GridLayoutManager(this@EasyPhotosActivity, 4)
            rvPhotos.adapter = PhotosAdapter()
        }
        updateDone()
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() = cancel()
        })

        // Without the permission the query would return nothing, so loading waits for
        // onRequestPermissionsResult.
        if (ContextCompat.checkSelfPermission(this, readPermission) == PackageManager.PERMISSION_GRANTED) {
            loadPhotos()
        } else {
            ActivityCompat.requestPermissions(this, arrayOf(readPermission), REQUEST_READ)
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        cameraFile?.let { outState.putString(KEY_CAMERA_FILE, it.absolutePath) }
        // If the saved ticks were not yet matched (the photos were still loading), they are saved
        // again as they are, so they are not replaced by the still-empty selection.
        outState.putStringArrayList(KEY_SELECTED, restoredSelection ?: ArrayList(selected.map { it.uri.toString() }))
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // An empty grantResults, as when the request is interrupted, counts as a denial; a denied
        // camera request simply leaves the album as it was.
        val granted = grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED
        when (requestCode) {
            REQUEST_READ -> if (granted) loadPhotos() else showMessage(R.string.selector_permission_error_easy_photos)
            REQUEST_CAMERA_PERMISSION -> if (granted) openCamera()
        }
    }

    private fun showMessage(resId: Int) {
        binding.tvPermission.setText(resId)
        binding.tvPermission.visibility = View.VISIBLE
    }

    /** The images of the device's shared storage, newest first (GIFs only when asked for). */
    private fun loadPhotos() {
        val withGif = intent.getBooleanExtra(EXTRA_GIF, false)
        lifecycleScope.launch {
            val list = withContext(Dispatchers.IO) {
                val result = ArrayList<Photo>()
                val collection = MediaStore.Images.Media.EXTERNAL_CONTENT_URI
                @Suppress("DEPRECATION")
                val projection = arrayOf(
                    MediaStore.Images.Media._ID, MediaStore.Images.Media.DATA, MediaStore.Images.Media.MIME_TYPE
                )
                contentResolver.query(
                    collection, projection, null, null, MediaStore.Images.Media.DATE_MODIFIED + " DESC"
                )?.use { cursor ->
                    while (cursor.moveToNext()) {
                        // Column indexes follow the projection order: 0 is the id, 1 the file
                        // path, 2 the MIME type; rows without a path are skipped.
                        val path = cursor.getString(1) ?: continue
                        if (!withGif && cursor.getString(2) == "image/gif") continue
                        result.add(Photo(ContentUris.withAppendedId(collection, cursor.getLong(0)), path))
                    }
                }
                result
            }
            photos.clear()
            photos.addAll(list)
            // restoredSelection is cleared first so the saved ticks are applied once; uris no
            // longer in the list are dropped by mapNotNull, keeping the saved order.
            restoredSelection?.let { saved ->
                restoredSelection = null
                selected.clear()
                selected.addAll(saved.mapNotNull { s -> photos.firstOrNull { it.uri.toString() == s } })
                updateDone()
            }
            binding.rvPhotos.adapter?.notifyDataSetChanged()
            // The grid stays empty and the permission text is reused to tell that no images were
            // found.
            if (photos.isEmpty()) showMessage(R.string.no_photos_easy_photos)
        }
    }

    private fun updateDone() {
        // Formatted with the ticked count and the maximum, for example 2 and 5; Done is disabled
        // while nothing is ticked.
        binding.tvDone.text = getString(R.string.selector_action_done_easy_photos, selected.size, count)
        binding.tvDone.isEnabled = selected.isNotEmpty()
    }

    private fun toggle(photo: Photo) {
        // A successful remove unticks the photo; otherwise it is added. For example, with count 2
        // and A and B ticked, tapping C only shows the toast, and unticking A renumbers B as 1.
        if (!selected.remove(photo)) {
            if (selected.size >= count) {
                Toast.makeText(this, getString(R.string.selector_reach_max_hint_easy_photos, count), Toast.LENGTH_SHORT).show()
                return
            }
            selected.add(photo)
        }
        binding.rvPhotos.adapter?.notifyDataSetChanged()
        updateDone()
    }

    @Suppress("DEPRECATION")
    private fun openCamera() {
        val authority = intent.getStringExtra(EXTRA_AUTHORITY) ?: return
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, arrayOf(Manifest.permission.CAMERA), REQUEST_CAMERA_PERMISSION)
            return
        }
        // The photo goes into the app's own temp folder; FileProvider throws
        // IllegalArgumentException when that path is not covered by the authority's configured
        // paths.
        val file = File(getExternalFilesDir("temp"), "IMG_${System.currentTimeMillis()}.jpg")
        val uri = try {
            file.parentFile?.mkdirs()
            FileProvider.getUriForFile(this, authority, file)
        } catch (e: IllegalArgumentException) {
            Toast.makeText(this, R.string.camera_temp_file_error_easy_photos, Toast.LENGTH_SHORT).show()
            return
        }
        val capture = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
            .putExtra(MediaStore.EXTRA_OUTPUT, uri)
            .addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION or Intent.FLAG_GRANT_READ_URI_PERMISSION)
        try {
            // cameraFile is set only after the launch succeeds, so a missing camera app leaves no
            // pending file.
            startActivityForResult(capture, REQUEST_CAMERA)
            cameraFile = file
        } catch (e: ActivityNotFoundException) {
            Toast.makeText(this, R.string.msg_no_camera_easy_photos, Toast.LENGTH_SHORT).show()
        }
    }

    @Deprecated("Deprecated in Java")
    @Suppress("DEPRECATION")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A result only counts if a camera file is pending and the request code is the camera's;
        // the field is cleared before the file is used.
        val file = cameraFile ?: return
        if (requestCode != REQUEST_CAMERA) return
        cameraFile = null
        // A result without a written file is treated like a cancel, and the empty temp file is
        // deleted.
        if (resultCode == Activity.RESULT_OK && file.length() > 0) {
            val authority = intent.getStringExtra(EXTRA_AUTHORITY) ?: return
            // The first count - 1 ticks are kept to leave room for the new photo. For example,
            // with count 3 and three ticks, the first two plus the camera photo make three.
            val result = ArrayList(selected.take(count - 1))
            result.add(Photo(FileProvider.getUriForFile(this, authority, file), file.absolutePath))
            finishWith(result)
        } else {
            file.delete()
        }
    }

    private fun finishWith(result: ArrayList<Photo>) {
        // The callback is read and the companion cleared before calling it, so a callback that
        // opens a new album sets fresh fields that this one won't wipe.
        val cb = callback
        clear()
        finish()
        cb?.onResult(result, false)
    }

    private fun cancel() {
        val cb = callback
        clear()
        finish()
        cb?.onCancel()
    }

    private fun clear() {
        callback = null
        imageEngine = null
    }

    private inner class PhotosAdapter : RecyclerView.Adapter<PhotosAdapter.Holder>() {

        inner class Holder(val binding: ItemRvPhotosEasyPhotosBinding) : RecyclerView.ViewHolder(binding.root)

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
            val holder = Holder(ItemRvPhotosEasyPhotosBinding.inflate(LayoutInflater.from(parent.context), parent, false))
            /**
             * The grid shows images only, so the video play mark and the type label are always
             * hidden.
             */
            holder.binding.ivPlay.visibility = View.GONE
            holder.binding.tvType.visibility = View.GONE
            holder.itemView.setOnClickListener {
                // The listener is set once per holder and reads the current position on each tap;
                // NO_POSITION, which occurs while the item is being removed or changed, is
                // ignored.
                val position = holder.bindingAdapterPosition
                if (position != RecyclerView.NO_POSITION) toggle(photos[position])
            }
            return holder
        }

        override fun getItemCount() = photos.size

        override fun onBindViewHolder(holder: Holder, position: Int) {
            val photo = photos[position]
            imageEngine?.loadPhoto(holder.itemView.context, photo.uri, holder.binding.ivPhoto)
            // indexOf uses the data class equality of uri and path, so the restored Photo objects
            // match the freshly loaded ones.
            val index = selected.indexOf(photo)
            holder.binding.tvSelector.text = if (index >= 0) "${index + 1}" else ""
            holder.binding.vSelector.visibility = if (index >= 0) View.VISIBLE else View.INVISIBLE
        }
    }
}
