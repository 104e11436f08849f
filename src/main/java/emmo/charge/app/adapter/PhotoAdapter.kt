package emmo.charge.app.adapter

import android.view.View
import emmo.charge.app.R
import emmo.charge.app.databinding.ItemImageBinding
import emmo.charge.base.BaseBindingAdapter
import emmo.charge.base.BaseBindingVH
import emmo.charge.base.image.loadImage
import java.io.File

class PhotoAdapter : BaseBindingAdapter<String, ItemImageBinding>() {
    override fun onBindViewHolder(holder: BaseBindingVH<ItemImageBinding>, position: Int, item: String?) {
        val binding = holder.binding
        if(item!=null){
            // "ic_add" marks the add-photo tile, which has no delete button.
            if (item == "ic_add") {
                binding.imvDelete.visibility = View.GONE
                binding.imvPhoto.setImageResource(R.mipmap.ic_add_photo)
            } else {

                binding.imvDelete.visibility = View.VISIBLE
                // A path containing either scheme anywhere loads as a URL. Anything else loads as
                // a local file.
                if (item.contains("http://") || item.contains("https://")) {
                    binding.imvPhoto.loadImage(item)
                } else {
                    binding.imvPhoto.loadImage(File(item))
                }
            }
        }

    }
}
