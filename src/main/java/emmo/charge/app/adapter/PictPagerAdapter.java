/*
 * Supplies ViewPager pages that show local image files from a list of AttachAttr paths, choosing a
 * renderer for each page from the image's pixel size. instantiateItem reads only the image bounds,
 * sends ordinary images through Glide into a PhotoView and very tall or narrow ones into a
 * SubsamplingScaleImageView whose starting zoom comes from getImageScale. destroyItem removes the
 * page and clears its Glide load. The list is held by reference, so callers notify the adapter
 * after changing it, and getItemPosition makes every page rebuild.
 */
package emmo.charge.app.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.PointF;
import android.net.Uri;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.viewpager.widget.PagerAdapter;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.davemorrissey.labs.subscaleview.ImageSource;
import com.davemorrissey.labs.subscaleview.ImageViewState;
import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;
import com.github.chrisbanes.photoview.PhotoView;

import emmo.charge.app.R;
import emmo.charge.app.entity.AttachAttr;

import java.io.File;
import java.util.List;

/**
 * @Description 图片查看adapter
 */
public class PictPagerAdapter extends PagerAdapter {

    private LayoutInflater mInflater;

    /**
     * Height in pixels at or above which an image skips Glide and uses the subsampling view.
     */
    private static final int MAX_SIZE = 6144;

    /**
     * Largest height-to-width ratio, computed with integer division, that still loads through
     * Glide.
     */
    private static final int MAX_SCALE = 8;

    private RequestManager mRequestManager;

    private List<AttachAttr> mDataList;

    public PictPagerAdapter(Context context, List<AttachAttr> dataList) {
        mInflater = LayoutInflater.from(context);
        mRequestManager = Glide.with(context);
        mDataList = dataList;
    }

    @Override
    public int getCount() {
        return mDataList.size();
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        View itemView = (View) object;
        container.removeView(itemView);
        // Cancels the page's Glide request and releases its resources, so a discarded page keeps
        // no bitmap.
        mRequestManager.clear((View) itemView.findViewById(R.id.photoView));
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        Context context = container.getContext();
        View itemView = mInflater.inflate(R.layout.pict_pager_item_view, null);
        PhotoView photoView = itemView.findViewById(R.id.photoView);
        SubsamplingScaleImageView subImageView = itemView.findViewById(R.id.sub_imageview);
        photoView.setVisibility(View.VISIBLE);
        subImageView.setVisibility(View.GONE);
        subImageView.setMaxScale(2.0f);
        //获取图片的宽高
        BitmapFactory.Options options = new BitmapFactory.Options();
        // Decodes only the header, so the dimensions are known without allocating pixels for a
        // possibly huge image.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(mDataList.get(position).getPath(), options);
        int width = options.outWidth;
        int height = options.outHeight;
        File file = new File(mDataList.get(position).getPath());
        // Example: a 500x4400 image gives 4400/500 = 8 and loads through Glide, while a 500x4500
        // image gives 9 and goes to the subsampling view, as does any image 6144 or more pixels
        // tall.
        if (height < MAX_SIZE && (height / width <= MAX_SCALE)) {
            //长图、长宽比大于8的图片不用Glide加载
            mRequestManager.load(Uri.fromFile(file)).into(photoView);
        } else {
            photoView.setVisibility(View.GONE);
            subImageView.setVisibility(View.VISIBLE);
            // Starts the tiled view at a zoom that fits the image width to the screen, anchored at
            // the top-left corner.
            float scale = getImageScale(context, file.getAbsolutePath());
            subImageView.setImage(
                    ImageSource.uri(file.getAbsolutePath()),
                    new ImageViewState(scale, new PointF(0, 0), 0));
        }
        container.addView(itemView);
        return itemView;
    }

    /**
     * Returns the screen width divided by the image width, or 2.0 when the path is empty or the
     * full decode fails or runs out of memory; the context must be an Activity or the cast below
     * throws ClassCastException.
     */
    public static float getImageScale(Context context, String imagePath) {
        if (TextUtils.isEmpty(imagePath)) return 2.0f;

        Bitmap bitmap = null;
        try {
            bitmap = BitmapFactory.decodeFile(imagePath);
        } catch (OutOfMemoryError e) {
            e.printStackTrace();
        }

        if (bitmap == null) return 2.0f;

        int bw = bitmap.getWidth();
        int bh = bitmap.getHeight();

        WindowManager mWindowManager = ((Activity) context).getWindowManager();
        int vw = mWindowManager.getDefaultDisplay().getWidth();
        int vh = mWindowManager.getDefaultDisplay().getHeight();

        //调整大小
        float scale = 1.0f;
        // Example on a 1080x1920 screen: a 540x1000 image gives 1080/540 = 2.0, but a 540x1920
        // image matches no branch because its height equals the screen's, so the scale stays 1.0.
        if (bw > vw && bh > vh) { //图片大，屏幕小
            scale = vw * 1.0f / bw;
        } else if (bw < vw && bh < vh) {
            // 图片小，屏幕大
            scale = vw * 1.0f / bw;
        } else if (bw <= vw && bh > vh) {
            //图片比屏幕高，但是宽度不足
            scale = vw * 1.0f / bw;
        } else if (bw > vw && bh <= vh) {
            //图片比屏幕宽，但是高度不足
            scale = vw * 1.0f / bw;
        }
        bitmap.recycle();
        return scale;
    }

    @Override
    public int getItemPosition(Object object) {
        // Makes the ViewPager treat every page as changed, so notifyDataSetChanged rebuilds all
        // pages after items are added or removed.
        return POSITION_NONE;
        //重写此方法，解决删除，添加item时，位置不更新问题
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }
}
